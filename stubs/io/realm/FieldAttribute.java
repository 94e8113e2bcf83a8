// Stand-in for io.realm.FieldAttribute (Realm Java). The app only passes empty arrays of it.
package io.realm;

public enum FieldAttribute {
}
