// Stand-in for io.realm.RealmList (Realm Java): a model's list field; managed, it reads and writes a row's cell.
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> values;

    public RealmList() {
        values = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        values = (List<E>) osList.getValues();
    }

    @Override
    public E get(int location) {
        return values.get(location);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void add(int location, E element) {
        values.add(location, element);
    }
}
