// Stand-in for io.realm.OfflineCardsRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for OfflineCards: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

import elnevik.com.model.response.card.CardData;

public interface OfflineCardsRealmProxyInterface {
    CardData realmGet$cardData();
    String realmGet$cid();
    Boolean realmGet$isCached();
    void realmSet$cardData(CardData cardData);
    void realmSet$isCached(Boolean isCached);
}
