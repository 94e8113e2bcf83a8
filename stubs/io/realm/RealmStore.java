// Part of the Realm Java stand-in: the objects and schema of one named configuration, kept in memory and shared
// by every Realm opened on that name in the process.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.Util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    long version;
    final RealmSchema schema = new RealmSchema();
    /** The stored objects of each model class, in the order they were stored. */
    private final Map<Class<?>, List<RealmModel>> objects = new HashMap<>();
    /** Rows and column indices of the classes that have a proxy. */
    final Map<Class<?>, Table> tables = new HashMap<>();
    final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    private RealmStore(RealmConfiguration configuration) {
        version = configuration.schemaVersion;
        RealmProxyMediator mediator = configuration.mediator;
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> proxied = mediator.getExpectedObjectSchemaInfoMap();
        OsSchemaInfo schemaInfo = new OsSchemaInfo(proxied.values());
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : proxied.entrySet()) {
            tables.put(entry.getKey(), new Table(mediator.getTableName(entry.getKey()), entry.getValue().getColumnCount()));
            columnInfos.put(entry.getKey(), mediator.createColumnInfo(entry.getKey(), schemaInfo));
        }
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            RealmObjectSchema objectSchema = schema.create(clazz.getSimpleName());
            for (Field field : fields(clazz)) {
                objectSchema.addField(field.getName(), field.getType());
            }
        }
    }

    /** The store of the configuration's name, made at the configuration's schema version if there is none. */
    static synchronized RealmStore get(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.name);
        if (store == null) {
            store = new RealmStore(configuration);
            STORES.put(configuration.name, store);
        }
        return store;
    }

    /** As get, but a store at another schema version is migrated, or replaced by an empty one if allowed. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = get(configuration);
        if (store.version != configuration.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(configuration, store), store.version, configuration.schemaVersion);
                store.version = configuration.schemaVersion;
            } else if (configuration.deleteRealmIfMigrationNeeded) {
                STORES.remove(configuration.name);
                store = get(configuration);
            } else {
                throw new IllegalStateException("Migration is required from schema version " + store.version + " to " + configuration.schemaVersion);
            }
        }
        return store;
    }

    List<RealmModel> list(Class<?> modelClass) {
        return objects.computeIfAbsent(modelClass, key -> new ArrayList<>());
    }

    void add(Class<?> modelClass, RealmModel object) {
        list(modelClass).add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = this;
        }
    }

    void remove(RealmModel object) {
        list(Util.getOriginalModelClass(object.getClass())).remove(object);
        if (object instanceof RealmObjectProxy) {
            ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().detach();
        }
    }

    void delete(Class<?> modelClass) {
        for (RealmModel object : new ArrayList<>(list(modelClass))) {
            remove(object);
        }
    }

    /** The stored fields of a plain model class, made accessible. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = clazz; type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }
}
