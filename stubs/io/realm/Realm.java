// Stand-in for io.realm.Realm (Realm Java): stores, finds and deletes the app's model objects in memory.
// One instance per thread and configuration name, counted open; the objects live in the name's RealmStore.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm extends BaseRealm {

    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static RealmConfiguration defaultConfiguration;
    private int openCount;

    private Realm(RealmConfiguration configuration) {
        super(configuration, RealmStore.open(configuration));
    }

    public static void init(Context context) {
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        // Without init or setDefaultConfiguration this throws NullPointerException; Realm Java
        // throws IllegalStateException.
        Realm realm = OPEN.get().get(defaultConfiguration.name);
        if (realm == null) {
            realm = new Realm(defaultConfiguration);
            OPEN.get().put(defaultConfiguration.name, realm);
        }
        realm.openCount++;
        return realm;
    }

    @Override
    public void close() {
        if (--openCount == 0) {
            OPEN.get().remove(configuration.name);
            super.close();
        }
    }

    /**
     * Runs with no transaction: changes made before the lambda throws stay, where Realm Java
     * cancels the transaction and rethrows.
     */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        transaction.execute(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * No transaction or primary-key check here; Realm Java throws outside a transaction or for a
     * class with a primary key.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return createObjectInternal(clazz, true, Collections.emptyList());
    }

    /**
     * A duplicate key is stored again here, where Realm Java throws
     * RealmPrimaryKeyConstraintException.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = createObjectInternal(clazz, true, Collections.emptyList());
        try {
            RealmStore.primaryKey(clazz).set(object, primaryKeyValue);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    /** Stores a copy of the object, or copies it over the stored object with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return configuration.mediator.copyOrUpdate(this, object, true, new HashMap<>());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.delete(clazz);
    }

    /** A new stored object: a proxy over a new row if the class has one, else a plain instance. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = store.tables.get(clazz);
        E object;
        try {
            object = table != null
                    ? configuration.mediator.newInstance(clazz, this, table.addRow(), store.columnInfos.get(clazz), acceptDefaultValue, excludeFields)
                    : clazz.getDeclaredConstructor().newInstance();
            // A stored object's list field is never null, as in Realm.
            if (table == null)
                for (Field field : RealmStore.fields(clazz))
                    if (field.getType() == RealmList.class && field.get(object) == null) field.set(object, new RealmList<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        store.add(clazz, object);
        return object;
    }

    /** copyOrUpdate for a model class without a proxy: copies its fields, storing linked models through the mediator. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyPlain(E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Class<E> clazz = (Class<E>) object.getClass();
        List<RealmModel> stored = store.list(clazz);
        if (stored.contains(object)) {
            return object;
        }
        try {
            Field key = RealmStore.primaryKey(clazz);
            E target = null;
            // Without a primary key a new object is made, where Realm Java's copyToRealmOrUpdate
            // throws IllegalArgumentException.
            if (update && key != null) {
                for (RealmModel candidate : stored) {
                    if (Objects.equals(key.get(candidate), key.get(object))) {
                        target = clazz.cast(candidate);
                    }
                }
            }
            if (target == null) {
                target = createObjectInternal(clazz, true, Collections.emptyList());
            }
            for (Field field : RealmStore.fields(clazz)) {
                Object value = field.get(object);
                if (value instanceof RealmModel) {
                    value = configuration.mediator.copyOrUpdate(this, (RealmModel) value, update, cache);
                } else if (field.getType() == RealmList.class) {
                    RealmList<Object> list = new RealmList<>();
                    if (value != null) list.addAll((RealmList<?>) value);
                    value = list;
                }
                field.set(target, value);
            }
            return target;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
