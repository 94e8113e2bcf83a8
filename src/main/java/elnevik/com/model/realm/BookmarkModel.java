/*
 * Persists a bookmark in Realm under its id string, with a version that each new instance starts
 * at 1; getters and setters go through realmGet$/realmSet$ so a managed proxy can redirect them.
 */
package elnevik.com.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.BookmarkModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BookmarkModel extends RealmObject implements BookmarkModelRealmProxyInterface {

    /**
     * Primary key, so two bookmarks with the same id cannot exist as separate rows; Gson reads and
     * writes it under the JSON name id.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    public String cid;

    @SerializedName("version")
    public int version;

    public BookmarkModel() {
        // managed Realm proxies set up their state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setVersion(1);
    }

    public int getVersion() {
        return realmGet$version();
    }

    public void setVersion(int version) {
        realmSet$version(version);
    }

    public String getCid() {
        return realmGet$cid();
    }

    public void setCid(String cid) {
        realmSet$cid(cid);
    }

    @Override
    public String realmGet$cid() {
        return cid;
    }

    @Override
    public int realmGet$version() {
        return version;
    }

    public void realmSet$cid(String cid) {
        this.cid = cid;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }
}
