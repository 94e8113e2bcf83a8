// Stand-in for io.realm.internal.Table (Realm Java): the rows of one proxied model class.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private final String name;
    private final int columnCount;
    private final List<Row> rows = new ArrayList<>();

    public Table(String name, int columnCount) {
        this.name = name;
        this.columnCount = columnCount;
    }

    public Row addRow() {
        Row row = new Row(this, rows.size(), columnCount);
        rows.add(row);
        return row;
    }

    /**
     * Each setter here ignores isDefault, which Realm hands on to its native table.
     */
    public void setNull(long column, long row, boolean isDefault) {
        rows.get((int) row).setNull(column);
    }

    public void setString(long column, long row, String value, boolean isDefault) {
        rows.get((int) row).setString(column, value);
    }

    public void setLong(long column, long row, long value, boolean isDefault) {
        rows.get((int) row).setLong(column, value);
    }

    public void setBoolean(long column, long row, boolean value, boolean isDefault) {
        rows.get((int) row).setBoolean(column, value);
    }

    public String getName() {
        return name;
    }
}
