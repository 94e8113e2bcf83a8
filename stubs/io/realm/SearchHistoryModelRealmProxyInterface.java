// Stand-in for io.realm.SearchHistoryModelRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for SearchHistoryModel: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface SearchHistoryModelRealmProxyInterface {
    String realmGet$title();
}
