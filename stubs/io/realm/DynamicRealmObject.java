// Stand-in for io.realm.DynamicRealmObject (Realm Java). Only named as a type by the app's files.
package io.realm;

public class DynamicRealmObject {
}
