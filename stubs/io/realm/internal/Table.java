// Stand-in for io.realm.internal.Table (Realm Java): the rows of one proxied model class. The tree calls it by
// the short member names below and never names the type.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private final String name;
    private final int columnCount;
    private final List<n> rows = new ArrayList<>();

    public Table(String name, int columnCount) {
        this.name = name;
        this.columnCount = columnCount;
    }

    public n addRow() {
        n row = new n(this, rows.size(), columnCount);
        rows.add(row);
        return row;
    }

    /** setNull(column, row, isDefault) */
    public void a(long column, long row, boolean isDefault) {
        rows.get((int) row).c(column);
    }

    /** setString(column, row, value, isDefault) */
    public void a(long column, long row, String value, boolean isDefault) {
        rows.get((int) row).a(column, value);
    }

    /** setLong(column, row, value, isDefault) */
    public void a(long column, long row, long value, boolean isDefault) {
        rows.get((int) row).a(column, value);
    }

    /** setBoolean(column, row, value, isDefault) */
    public void a(long column, long row, boolean value, boolean isDefault) {
        rows.get((int) row).a(column, value);
    }

    /** getName */
    public String h() {
        return name;
    }
}
