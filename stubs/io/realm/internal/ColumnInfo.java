// Stand-in for io.realm.internal.ColumnInfo (Realm Java): a proxy's column indices.
package io.realm.internal;

public abstract class ColumnInfo {

    /** mapSize: the number of columns the subclass holds. */
    protected ColumnInfo(int mapSize) {
    }

    /** The index of the named column in the class's schema. */
    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getColumnIndex(columnName);
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
