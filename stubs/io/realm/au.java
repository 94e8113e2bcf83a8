// Stand-in for the accessor interface that Realm Java's annotation processor generates for SearchHistoryModel
// (short name io.realm.au): the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface au {
    String realmGet$title();
}
