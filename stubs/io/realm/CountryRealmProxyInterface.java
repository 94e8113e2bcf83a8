// Stand-in for io.realm.CountryRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for Country: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface CountryRealmProxyInterface {
    String realmGet$code();
    int realmGet$index();
    String realmGet$name();
    void realmSet$index(int index);
    void realmSet$name(String name);
}
