// Stand-in for io.realm.internal.Row (Realm Java): one stored object's cells, by column index.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class Row {

    private final Table table;
    private final long index;
    private final Object[] cells;
    private boolean attached = true;

    Row(Table table, long index, int columnCount) {
        this.table = table;
        this.index = index;
        this.cells = new Object[columnCount];
    }

    public String getString(long column) {
        return (String) cells[(int) column];
    }

    public boolean isNull(long column) {
        return cells[(int) column] == null;
    }

    public long getLong(long column) {
        return (Long) cells[(int) column];
    }

    /** A cell never written reads false. */
    public boolean getBoolean(long column) {
        return Boolean.TRUE.equals(cells[(int) column]);
    }

    public void setNull(long column) {
        cells[(int) column] = null;
    }

    public void setString(long column, String value) {
        cells[(int) column] = value;
    }

    public void setLong(long column, long value) {
        cells[(int) column] = value;
    }

    public void setBoolean(long column, boolean value) {
        cells[(int) column] = value;
    }

    /** The list held in the cell, made empty on first use. */
    @SuppressWarnings("unchecked")
    public OsList getValueList(long column, RealmFieldType type) {
        if (cells[(int) column] == null) {
            cells[(int) column] = new ArrayList<Object>();
        }
        return new OsList((List<Object>) cells[(int) column]);
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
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
