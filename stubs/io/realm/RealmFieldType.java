// Stand-in for io.realm.RealmFieldType (Realm Java): the column types the CardData proxy names.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, STRING_LIST
}
