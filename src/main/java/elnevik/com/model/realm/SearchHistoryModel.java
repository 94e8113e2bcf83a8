/*
 * Records one search query in Realm with the title itself as primary key, so repeating a search
 * maps to the same row rather than adding another; the getter and setter go through
 * realmGet$/realmSet$ for managed proxies.
 */
package elnevik.com.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.SearchHistoryModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SearchHistoryModel extends RealmObject implements SearchHistoryModelRealmProxyInterface {

    @PrimaryKey
    private String title;

    /**
     * Realm creates instances through this no-argument constructor.
     */
    @SuppressWarnings("unused")
    public SearchHistoryModel() {
        // managed Realm proxies set up their state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTitle() {
        return realmGet$title();
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
