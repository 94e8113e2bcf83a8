// Stand-in for io.realm.DynamicRealm (Realm Java): a store opened without its model classes, for its version
// and schema; it never migrates.
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration, RealmStore.get(configuration));
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
