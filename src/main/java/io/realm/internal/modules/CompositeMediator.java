/*
 * Combines several Realm proxy mediators behind one, using a class-to-mediator map built once in
 * the constructor. Calls about one model class look up its mediator and forward to it, throwing
 * for classes absent from the map. Schema-map and transformer queries instead walk every mediator.
 * Since the map is fixed, the set of supported classes never changes after construction.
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes each call to the mediator registered for the model class.
 */
public class CompositeMediator extends RealmProxyMediator {
    /**
     * Several keys can point to one mediator, so values() may yield the same mediator more than
     * once.
     */
    private final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators;

    /**
     * A null argument leaves the map empty. When two mediators list the same class, the later one
     * in the array wins.
     */
    public CompositeMediator(RealmProxyMediator... customMediators) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> mediatorsByClass = new HashMap<>();
        if (customMediators != null) {
            for (RealmProxyMediator customMediator : customMediators) {
                // Each array element must be non-null, since getModelClasses() is called on it.
                for (Class<? extends RealmModel> clazz : customMediator.getModelClasses()) {
                    // With A listing {X, Y} and B listing {Y}, the map ends as X to A and Y to B.
                    mediatorsByClass.put(clazz, customMediator);
                }
            }
        }
        // The map is unmodifiable, so callers cannot change the key set returned by getModelClasses().
        this.mediators = Collections.unmodifiableMap(mediatorsByClass);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map per call, so callers can change the result without touching any mediator's own
        // map.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>();
        // A mediator owning three classes is visited three times here, and its entries are written
        // again each time.
        for (RealmProxyMediator mediator : this.mediators.values()) {
            infoMap.putAll(mediator.getExpectedObjectSchemaInfoMap());
        }
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return getMediator(clazz).createColumnInfo(clazz, osSchemaInfo);
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        return getMediator(clazz).getTableName(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return getMediator(clazz).newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return this.mediators.keySet();
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Routing uses the class that Util.getOriginalModelClass derives from the object's runtime
        // class, not the runtime class itself; a null realmObject throws before any lookup.
        return getMediator(Util.getOriginalModelClass(realmObject.getClass())).copyOrUpdate(realm, realmObject, update, cache);
    }

    @Override
    public boolean transformerApplied() {
        // True only when every mediator agrees; with no mediators the result is true.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : this.mediators.entrySet()) {
            if (!entry.getValue().transformerApplied()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unknown classes fail with IllegalArgumentException rather than returning null.
     */
    private RealmProxyMediator getMediator(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = this.mediators.get(clazz);
        if (mediator != null) {
            return mediator;
        }
        // For an unlisted class Foo the message reads "Foo is not part of the schema for this
        // Realm".
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
    }
}
