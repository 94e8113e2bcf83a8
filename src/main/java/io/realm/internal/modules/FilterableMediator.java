/*
 * Wraps another RealmProxyMediator so that a Realm sees only a chosen subset of its model classes.
 * The constructor keeps the requested classes that the wrapped mediator also knows. Each per-class
 * call checks membership first and then delegates unchanged, throwing IllegalArgumentException for
 * a class outside the subset. The schema map is filtered the same way, and the subset itself is
 * reported as the model classes.
 */
package io.realm.internal.modules;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterableMediator extends RealmProxyMediator {
    private final Set<Class<? extends RealmModel>> allowedClasses;
    private final RealmProxyMediator originalMediator;

    public FilterableMediator(RealmProxyMediator mediator, Collection<Class<? extends RealmModel>> modelClasses) {
        this.originalMediator = mediator;
        // Requested classes the wrapped mediator does not know are dropped silently: requesting A
        // and B when it knows A and C leaves {A}.
        Set<Class<? extends RealmModel>> intersection = new HashSet<>();
        // With a null mediator the set stays empty, so every per-class call rejects its class.
        if (mediator != null) {
            Collection<Class<? extends RealmModel>> packageClasses = mediator.getModelClasses();
            for (Class<? extends RealmModel> modelClass : modelClasses) {
                if (packageClasses.contains(modelClass)) {
                    intersection.add(modelClass);
                }
            }
        }
        // Made unmodifiable because getModelClasses returns this set itself.
        this.allowedClasses = Collections.unmodifiableSet(intersection);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> filteredModelSchemas = new HashMap<>();
        // Builds a new map on each call, copying only the entries whose class is allowed.
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : this.originalMediator.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (this.allowedClasses.contains(entry.getKey())) {
                filteredModelSchemas.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredModelSchemas;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> originalClass, OsSchemaInfo schemaInfo) {
        checkSchemaHasClass(originalClass);
        return this.originalMediator.createColumnInfo(originalClass, schemaInfo);
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkSchemaHasClass(clazz);
        return this.originalMediator.getTableName(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkSchemaHasClass(clazz);
        return this.originalMediator.newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return this.allowedClasses;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The object's runtime class may be a generated proxy subclass, so it is mapped back to
        // its model class before the membership check.
        checkSchemaHasClass(Util.getOriginalModelClass(realmObject.getClass()));
        return this.originalMediator.copyOrUpdate(realm, realmObject, update, cache);
    }

    @Override
    public boolean transformerApplied() {
        // A null wrapped mediator counts as transformed; otherwise the wrapped mediator answers.
        return this.originalMediator == null || this.originalMediator.transformerApplied();
    }

    /**
     * Throws for any class outside the subset, naming it by simple name, e.g. "Dog is not part of
     * the schema for this Realm".
     */
    private void checkSchemaHasClass(Class<? extends RealmModel> clazz) {
        if (!this.allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
