// Stand-in for the accessor interface that Realm Java's annotation processor generates for Token
// (short name io.realm.ba): the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface ba {
    String realmGet$status();
    String realmGet$token();
    void realmSet$status(String status);
}
