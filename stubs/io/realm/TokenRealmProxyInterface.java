// Stand-in for io.realm.TokenRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for Token: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface TokenRealmProxyInterface {
    String realmGet$status();
    String realmGet$token();
    void realmSet$status(String status);
}
