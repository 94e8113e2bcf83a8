// Stand-in for io.realm.BookmarkModelRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for BookmarkModel: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface BookmarkModelRealmProxyInterface {
    String realmGet$cid();
    int realmGet$version();
    void realmSet$version(int version);
}
