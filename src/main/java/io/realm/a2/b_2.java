package io.realm.a2;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c;
import io.realm.internal.l;
import io.realm.internal.m;
import io.realm.internal.n;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps one mediator and exposes only the model classes that both it and the given collection
 * contain.
 */
public class b_2 extends m {
    private final Set<Class<? extends RealmModel>> b;
    private final m a;

    /**
     * Classes the mediator does not know are silently dropped; a null mediator gives an empty set.
     */
    public b_2(m mediator, Collection<Class<? extends RealmModel>> modelClasses) {
        this.a = mediator;
        Set<Class<? extends RealmModel>> intersection = new HashSet();
        if (mediator != null) {
            Collection<Class<? extends RealmModel>> packageClasses = mediator.b();
            for (Class<? extends RealmModel> modelClass : modelClasses) {
                if (packageClasses.contains(modelClass)) {
                    intersection.add(modelClass);
                }
            }
        }
        this.b = Collections.unmodifiableSet(intersection);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        // Only schema entries for classes in the allowed set are copied.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> filteredModelSchemas = new HashMap();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : this.a.a().entrySet()) {
            if (this.b.contains(entry.getKey())) {
                filteredModelSchemas.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredModelSchemas;
    }

    @Override
    public c a(Class<? extends RealmModel> originalClass, OsSchemaInfo schemaInfo) {
        // Checked first, so a class outside the set is rejected even when the wrapped mediator
        // supports it.
        e(originalClass);
        return this.a.a(originalClass, schemaInfo);
    }

    @Override
    public String a(Class<? extends RealmModel> clazz) {
        e(clazz);
        return this.a.a(clazz);
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        e(clazz);
        return this.a.a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> b() {
        return this.b;
    }

    @Override
    public <E extends RealmModel> E a(Realm realm, E realmObject, boolean update, Map<RealmModel, l> cache) {
        e(Util.a(realmObject.getClass()));
        return this.a.a(realm, realmObject, update, cache);
    }

    @Override
    public boolean c() {
        // With no wrapped mediator this always reports true.
        return this.a == null || this.a.c();
    }

    /**
     * Throws IllegalArgumentException for any class not in the allowed set.
     */
    private void e(Class<? extends RealmModel> clazz) {
        if (!this.b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
