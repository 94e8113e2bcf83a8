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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes each call to the mediator registered for the model class.
 */
public class a_2 extends m {
    private final Map<Class<? extends RealmModel>, m> a;

    /**
     * A null argument leaves the map empty. When two mediators list the same class, the later one
     * in the array wins.
     */
    public a_2(m... customMediators) {
        Map<Class<? extends RealmModel>, m> _mediators = new HashMap();
        if (customMediators != null) {
            for (m customMediator : customMediators) {
                for (Class<? extends RealmModel> clazz : customMediator.b()) {
                    _mediators.put(clazz, customMediator);
                }
            }
        }
        // The map is unmodifiable, so callers cannot change the key set returned by b().
        this.a = Collections.unmodifiableMap(_mediators);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap();
        for (m mediator : this.a.values()) {
            infoMap.putAll(mediator.a());
        }
        return infoMap;
    }

    @Override
    public c a(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return e(clazz).a(clazz, osSchemaInfo);
    }

    @Override
    public String a(Class<? extends RealmModel> clazz) {
        return e(clazz).a(clazz);
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return e(clazz).a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> b() {
        return this.a.keySet();
    }

    @Override
    public <E extends RealmModel> E a(Realm realm, E realmObject, boolean update, Map<RealmModel, l> cache) {
        return e(Util.a(realmObject.getClass())).a(realm, realmObject, update, cache);
    }

    @Override
    public boolean c() {
        // True only when every mediator agrees; with no mediators the result is true.
        for (Map.Entry<Class<? extends RealmModel>, m> entry : this.a.entrySet()) {
            if (!entry.getValue().c()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unknown classes fail with IllegalArgumentException rather than returning null.
     */
    private m e(Class<? extends RealmModel> clazz) {
        m mediator = this.a.get(clazz);
        if (mediator != null) {
            return mediator;
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
    }
}
