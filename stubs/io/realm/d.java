// Stand-in for the accessor interface that Realm Java's annotation processor generates for BookmarkModel
// (short name io.realm.d): the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface d {
    String realmGet$cid();
    int realmGet$version();
    void realmSet$version(int version);
}
