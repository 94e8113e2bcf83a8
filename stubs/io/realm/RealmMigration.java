// Stand-in for io.realm.RealmMigration (Realm Java): the step run when a stored schema version is older.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
