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

    /** Removes all values. */
    public void b() {
        values.clear();
    }

    /** Adds null. */
    public void a() {
        values.add(null);
    }

    /** Adds a string. */
    public void a(String value) {
        values.add(value);
    }
}
