/*
 * Keeps a card's data in Realm under the card id, with a flag telling whether it has been cached
 * for offline use. The accessors route through realmGet$/realmSet$ so a managed proxy can redirect
 * them to the stored row.
 */
package elnevik.com.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.OfflineCardsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import elnevik.com.model.response.card.CardData;

public class OfflineCards extends RealmObject implements OfflineCardsRealmProxyInterface {

    @PrimaryKey
    public String cid;
    public CardData cardData;
    /**
     * This is a boxed Boolean, so a fresh object holds null here until setCached runs.
     */
    public Boolean isCached;

    public OfflineCards() {
        // managed Realm proxies set up their state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Unboxes the stored Boolean; while isCached is still null, as on a new object, this throws
     * NullPointerException.
     */
    public boolean isCached() { return realmGet$isCached(); }

    public void setCached(boolean cached) { realmSet$isCached(cached); }

    public String getCid() {
        return realmGet$cid();
    }

    public void setCid(String cid) {
        realmSet$cid(cid);
    }

    public CardData getCardData() {
        return realmGet$cardData();
    }

    public void setCardData(CardData cardData) {
        realmSet$cardData(cardData);
    }

    @Override
    public CardData realmGet$cardData() {
        return cardData;
    }

    @Override
    public String realmGet$cid() {
        return cid;
    }

    @Override
    public Boolean realmGet$isCached() { return isCached; }

    @Override
    public void realmSet$cardData(CardData cardData) {
        this.cardData = cardData;
    }

    public void realmSet$cid(String cid) {
        this.cid = cid;
    }

    @Override
    public void realmSet$isCached(Boolean isCached) { this.isCached = isCached; }
}
