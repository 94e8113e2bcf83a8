// Stand-in for Realm Java's Row (short name io.realm.internal.n): one stored object's cells, by column index.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class n {

    private final Table table;
    private final long index;
    private final Object[] cells;
    private boolean attached = true;

    n(Table table, long index, int columnCount) {
        this.table = table;
        this.index = index;
        this.cells = new Object[columnCount];
    }

    /** getString */
    public String l(long column) {
        return (String) cells[(int) column];
    }

    /** isNull */
    public boolean b(long column) {
        return cells[(int) column] == null;
    }

    /** getLong */
    public long g(long column) {
        return (Long) cells[(int) column];
    }

    /** getBoolean; a cell never written reads false. */
    public boolean h(long column) {
        return Boolean.TRUE.equals(cells[(int) column]);
    }

    /** setNull */
    public void c(long column) {
        cells[(int) column] = null;
    }

    /** setString */
    public void a(long column, String value) {
        cells[(int) column] = value;
    }

    /** setLong */
    public void a(long column, long value) {
        cells[(int) column] = value;
    }

    /** setBoolean */
    public void a(long column, boolean value) {
        cells[(int) column] = value;
    }

    /** getValueList: the list held in the cell, made empty on first use. */
    @SuppressWarnings("unchecked")
    public OsList a(long column, RealmFieldType type) {
        if (cells[(int) column] == null) {
            cells[(int) column] = new ArrayList<Object>();
        }
        return new OsList((List<Object>) cells[(int) column]);
    }

    /** getTable */
    public Table b() {
        return table;
    }

    /** getIndex */
    public long c() {
        return index;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Called when the object of this row is deleted. */
    public void detach() {
        attached = false;
    }
}
