// Stand-in for Realm Java's RealmProxyMediator (short name io.realm.internal.m): what Realm asks of the
// generated code of the model classes.
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class m {

    /** getExpectedObjectSchemaInfoMap: the schemas of the classes that have a proxy. */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a();

    /** createColumnInfo */
    public abstract c a(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo);

    /** getTableName */
    public abstract String a(Class<? extends RealmModel> clazz);

    /** newInstance: a proxy over the given row. */
    public abstract <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    /** getModelClasses */
    public abstract Set<Class<? extends RealmModel>> b();

    /** copyOrUpdate: the stored object for the given one. */
    public abstract <E extends RealmModel> E a(Realm realm, E object, boolean update, Map<RealmModel, l> cache);

    /** transformerApplied: no bytecode transformer runs on the models here. */
    public boolean c() {
        return false;
    }
}
