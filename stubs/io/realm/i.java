// Stand-in for the accessor interface that Realm Java's annotation processor generates for Country
// (short name io.realm.i): the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface i {
    String realmGet$code();
    int realmGet$index();
    String realmGet$name();
    void realmSet$index(int index);
    void realmSet$name(String name);
}
