// Stand-in for io.realm.RealmQuery (Realm Java): equality conditions on the stored objects of one class.
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * An unknown field name throws only when findAll meets a stored object; Realm's equalTo throws
     * IllegalArgumentException at once.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.store.list(clazz)) {
            if (matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        // A snapshot: unlike Realm's live results, later writes never show in it.
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(RealmModel object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(valueOf(object, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** A proxy's value is read through its accessor, a plain object's from its field. */
    private static Object valueOf(RealmModel object, String fieldName) {
        try {
            if (object instanceof RealmObjectProxy) {
                return object.getClass().getMethod("realmGet$" + fieldName).invoke(object);
            }
            for (Field field : RealmStore.fields(object.getClass())) {
                if (field.getName().equals(fieldName)) {
                    return field.get(object);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }
}
