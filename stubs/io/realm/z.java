// Stand-in for the accessor interface that Realm Java's annotation processor generates for OfflineCards
// (short name io.realm.z): the realmGet$/realmSet$ methods the model overrides.
package io.realm;

import elnevik.com.model.response.card.CardData;

public interface z {
    CardData realmGet$cardData();
    String realmGet$cid();
    Boolean realmGet$isCached();
    void realmSet$cardData(CardData cardData);
    void realmSet$isCached(Boolean isCached);
}
