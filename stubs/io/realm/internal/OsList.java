// Stand-in for io.realm.internal.OsList (Realm Java): a list of values held in one cell of a row.
package io.realm.internal;

import java.util.List;

public class OsList {

    private final List<Object> values;

    OsList(List<Object> values) {
        this.values = values;
    }

    /** The stored values, read and written by a managed RealmList. */
    public List<Object> getValues() {
        return values;
    }

    public void removeAll() {
        values.clear();
    }

    public void addNull() {
        values.add(null);
    }

    public void addString(String value) {
        values.add(value);
    }
}
