// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm Java): one proxied class's column names, in order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {

    private final String className;
    private final List<String> columns;

    private OsObjectSchemaInfo(String className, List<String> columns) {
        this.className = className;
        this.columns = columns;
    }

    public String getClassName() {
        return className;
    }

    public long getColumnIndex(String columnName) {
        return columns.indexOf(columnName);
    }

    public int getColumnCount() {
        return columns.size();
    }

    /** Builder (short name a_2). */
    public static class a_2 {

        private final String className;
        private final List<String> columns;

        public a_2(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.columns = new ArrayList<>(persistedPropertyCapacity);
        }

        /** addPersistedProperty */
        public a_2 a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            columns.add(name);
            return this;
        }

        /** addPersistedValueListProperty */
        public a_2 a(String name, RealmFieldType type, boolean isRequired) {
            columns.add(name);
            return this;
        }

        /** build */
        public OsObjectSchemaInfo a() {
            return new OsObjectSchemaInfo(className, columns);
        }
    }
}
