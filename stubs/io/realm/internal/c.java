// Stand-in for Realm Java's ColumnInfo (short name io.realm.internal.c): a proxy's column indices.
package io.realm.internal;

public abstract class c {

    /** mapSize: the number of columns the subclass holds. */
    protected c(int mapSize) {
    }

    /** addColumnDetails: the index of the named column in the class's schema. */
    protected final long a(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getColumnIndex(columnName);
    }

    /** copy(src, dst) */
    protected abstract void a(c src, c dst);
}
