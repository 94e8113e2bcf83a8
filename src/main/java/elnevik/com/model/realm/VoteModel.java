/*
 * Stores a vote on an item in Realm, keyed by the item id, with up and down counts and a version
 * that each new instance starts at 1. With Gson set to require @Expose, only the id and the vote
 * value are serialized, under the names id and val, while version, voteUp and voteDown stay local.
 * Accessors delegate to realmGet$/realmSet$ so a managed proxy can redirect them.
 */
package elnevik.com.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.VoteModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VoteModel extends RealmObject implements VoteModelRealmProxyInterface {

    @SerializedName("version")
    private int version;

    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String cid;

    /**
     * The current vote, sent and received as val; this class does not define what each integer
     * means.
     */
    @Expose
    @SerializedName("val")
    private int voteStatus;

    /**
     * These counts carry no JSON annotations and are set only through setVoteUp and setVoteDown;
     * nothing here keeps them in step with voteStatus.
     */
    private int voteUp;

    private int voteDown;

    public VoteModel() {
        // managed Realm proxies set up their state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setVersion(1);
    }

    public String getCid() {
        return realmGet$cid();
    }

    public void setCid(String cid) {
        realmSet$cid(cid);
    }

    public int getVoteStatus() {
        return realmGet$voteStatus();
    }

    public void setVoteStatus(int vote) {
        realmSet$voteStatus(vote);
    }

    public int getVersion() {
        return realmGet$version();
    }

    public void setVersion(int version) {
        realmSet$version(version);
    }

    public int getVoteDown() {
        return realmGet$voteDown();
    }

    public void setVoteDown(int down) {
        realmSet$voteDown(down);
    }

    public int getVoteUp() {
        return realmGet$voteUp();
    }

    public void setVoteUp(int up) {
        realmSet$voteUp(up);
    }

    @Override
    public String realmGet$cid() {
        return this.cid;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    @Override
    public int realmGet$voteDown() {
        return this.voteDown;
    }

    @Override
    public int realmGet$voteStatus() {
        return this.voteStatus;
    }

    @Override
    public int realmGet$voteUp() {
        return this.voteUp;
    }

    public void realmSet$cid(String cid) {
        this.cid = cid;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }

    @Override
    public void realmSet$voteDown(int down) {
        this.voteDown = down;
    }

    @Override
    public void realmSet$voteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    @Override
    public void realmSet$voteUp(int up) {
        this.voteUp = up;
    }
}
