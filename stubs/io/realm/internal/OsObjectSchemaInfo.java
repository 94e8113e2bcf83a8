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

    public static class Builder {

        private final String className;
        private final List<String> columns;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.columns = new ArrayList<>(persistedPropertyCapacity);
        }

        /**
         * Only the name is kept; the type and the primary-key, indexed and required flags are
         * dropped, though Realm records them in the schema.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            columns.add(name);
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            columns.add(name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, columns);
        }
    }
}
