/*
 * A card record that serves three roles at once: Gson fills it from JSON keys, Realm can store it
 * as a RealmObject, and Android's Parcel moves it between components. The public getters and
 * setters work only through the realmGet$/realmSet$ pairs, which here read and write the plain
 * fields; a Realm proxy subclass can override those pairs, so routing every access through them
 * keeps managed objects correct. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and fields outside that list come back from a parcel unset.
 */
package elnevik.com.model.response.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.CardDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CardData extends RealmObject implements Parcelable, CardDataRealmProxyInterface {

    /**
     * Required by Parcelable: Android uses it to rebuild cards from a Parcel through the protected
     * constructor and to allocate typed arrays of them.
     */
    public static final Creator<CardData> CREATOR = new Creator<CardData>() {
        @Override
        public CardData createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values in
            // writeToParcel's order.
            return new CardData(in);
        }

        @Override
        public CardData[] newArray(int size) {
            // The new array holds only nulls; elements are created separately by createFromParcel.
            return new CardData[size];
        }
    };

    /**
     * Public and not JSON-mapped; both constructors start it at the empty string, and it is
     * carried through the parcel.
     */
    public String customViewType;
    @SerializedName("cid")
    @Expose
    private String cid;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Boxed, so it is null when the key is missing; the int getter below unboxes it.
     */
    @SerializedName("count_comment")
    @Expose
    private Integer countComment;

    /**
     * countVote is separate from countVoteUp and countVoteDown; nothing here derives one from the
     * others.
     */
    @SerializedName("count_vote")
    @Expose
    private Integer countVote;

    @SerializedName("thumb_image")
    @Expose
    private String thumbImage;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("snippet")
    @Expose
    private String snippet;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("count_share")
    @Expose
    private Integer countShare;

    @SerializedName("count_search_click")
    @Expose
    private Integer countSearchClick;

    @SerializedName("count_view")
    @Expose
    private Integer countView;

    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("reference_page_id")
    @Expose
    private Integer referencePageId;
    @SerializedName("reference_page_title")
    @Expose
    private String referencePageTitle;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * cardInterest has only a public getter and setter; it is neither parcelled nor given a
     * default.
     */
    @SerializedName("card_interest")
    @Expose
    private Integer cardInterest;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * getCountVoteUp and getCountVoteDown unbox these, so a null throws there, while writeToParcel
     * sends null as 0.
     */
    @SerializedName("count_vote_up")
    @Expose
    private Integer countVoteUp;
    @SerializedName("count_vote_down")
    @Expose
    private Integer countVoteDown;


    /**
     * Public list of strings from "sub_cats"; it is not written to the parcel, so a parcelled copy
     * has it null.
     */
    @SerializedName("sub_cats")
    @Expose
    public RealmList<String> subCats;

    @SerializedName("engagement")
    @Expose
    private Integer engagement;

    @SerializedName("engagement_message")
    @Expose
    private String engagementMessage;

    /**
     * Has no JSON mapping annotations; it travels through the parcel as a single byte, 1 for true
     * and 0 for false.
     */
    private boolean adIsLoaded;


    /**
     * The instanceof check lets a Realm proxy subclass attach its Realm context before the
     * following realmSet$ call, which such a subclass can override; a plain instance skips it.
     */
    public CardData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Gson uses this no-arg constructor, so cards parsed from JSON also start with an empty
        // view type, since the field has no JSON key.
        realmSet$customViewType("");
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; Parcel carries no field names,
     * so a mismatch shifts every later value. Fields not read here (countVote, countShare,
     * countSearchClick, countView, referencePageId, cardInterest, subCats, engagement) stay null.
     */
    protected CardData(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Same default as the no-arg constructor; the value read at the end replaces it.
        realmSet$customViewType("");

        realmSet$cid(in.readString());
        realmSet$title(in.readString());
        // Boxed into Integer; a null count was written as 0, so it comes back as 0, not null.
        realmSet$countComment(in.readInt());
        realmSet$createdAt(in.readString());
        realmSet$thumbImage(in.readString());
        realmSet$type(in.readString());
        realmSet$snippet(in.readString());
        realmSet$body(in.readString());
        realmSet$reference(in.readString());
        realmSet$referencePageTitle(in.readString());
        realmSet$source(in.readString());
        realmSet$uid(in.readString());
        realmSet$updatedAt(in.readString());
        // Plain ints, boxed on the way in; a null count was written as 0.
        realmSet$countVoteUp(in.readInt());
        realmSet$countVoteDown(in.readInt());
        // engagementMessage is read but engagement is not, matching writeToParcel.
        realmSet$engagementMessage(in.readString());
        // Read second to last, matching its place in writeToParcel.
        realmSet$customViewType(in.readString());
        // Any nonzero byte means true; writeToParcel only writes 1 or 0.
        realmSet$adIsLoaded(in.readByte() != 0);
    }

    /**
     * Like all accessors here, it goes through the realmGet$/realmSet$ pair rather than the field,
     * so a Realm proxy subclass can supply the stored value.
     */
    public String getCustomViewType() {
        return realmGet$customViewType();
    }

    public void setCustomViewType(String customViewType) {
        realmSet$customViewType(customViewType);
    }

    public String getCid() {
        return realmGet$cid();
    }

    public void setCid(String cid) {
        realmSet$cid(cid);
    }

    public Integer getCardInterest() {
        return realmGet$cardInterest();
    }

    public void setCardInterest(Integer cardInterest) {
        realmSet$cardInterest(cardInterest);
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * @return The countComment
     */
    public int getCountComment() {
        // Unboxes the Integer, so a null countComment throws NullPointerException here.
        return realmGet$countComment();
    }

    /**
     * @param countComment The count_comment
     */
    public void setCountComment(int countComment) {
        // The int argument is boxed before storing, so this setter cannot clear the count to null;
        // only realmSet$countComment takes an Integer.
        realmSet$countComment(countComment);
    }

    /**
     * @return The countVote
     */
    public Integer getCountVote() {
        // Returns the boxed value, which may be null, unlike getCountComment.
        return realmGet$countVote();
    }

    /**
     * @param countVote The count_vote
     */
    public void setCountVote(Integer countVote) {
        realmSet$countVote(countVote);
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        // A string as received; nothing here parses it as a date.
        return realmGet$createdAt();
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * @return The thumbImage
     */
    public String getThumbImage() {
        return realmGet$thumbImage();
    }

    /**
     * @param thumbImage The thumb_image
     */
    public void setThumbImage(String thumbImage) {
        realmSet$thumbImage(thumbImage);
    }

    /**
     * @return The type
     */
    public String getType() {
        return realmGet$type();
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * @return The snippet
     */
    public String getSnippet() {
        return realmGet$snippet();
    }

    /**
     * @param snippet The snippet
     */
    public void setSnippet(String snippet) {
        realmSet$snippet(snippet);
    }

    /**
     * @return The body
     */
    public String getBody() {
        // Returned as stored, with no trimming or length limit applied here.
        return realmGet$body();
    }

    /**
     * @param body The body
     */
    public void setBody(String body) {
        realmSet$body(body);
    }

    /**
     * @return The countShare
     */
    public Integer getCountShare() {
        return realmGet$countShare();
    }

    /**
     * @param countShare The count_share
     */
    public void setCountShare(Integer countShare) {
        realmSet$countShare(countShare);
    }

    /**
     * @return The countSearchClick
     */
    public Integer getCountSearchClick() {
        return realmGet$countSearchClick();
    }

    /**
     * @param countSearchClick The count_search_click
     */
    public void setCountSearchClick(Integer countSearchClick) {
        realmSet$countSearchClick(countSearchClick);
    }

    /**
     * @return The countView
     */
    public Integer getCountView() {
        return realmGet$countView();
    }

    /**
     * @param countView The count_view
     */
    public void setCountView(Integer countView) {
        realmSet$countView(countView);
    }

    /**
     * @return The reference
     */
    public String getReference() {
        return realmGet$reference();
    }

    /**
     * @param reference The reference
     */
    public void setReference(String reference) {
        realmSet$reference(reference);
    }

    /**
     * @return The referencePageId
     */
    public Integer getReferencePageId() {
        // May be null; this id is not written to the parcel, though the page title is.
        return realmGet$referencePageId();
    }

    /**
     * @param referencePageId The reference_page_id
     */
    public void setReferencePageId(Integer referencePageId) {
        realmSet$referencePageId(referencePageId);
    }

    /**
     * @return The referencePageTitle
     */
    public String getReferencePageTitle() {
        return realmGet$referencePageTitle();
    }

    /**
     * @param referencePageTitle The reference_page_title
     */
    public void setReferencePageTitle(String referencePageTitle) {
        realmSet$referencePageTitle(referencePageTitle);
    }

    /**
     * @return The source
     */
    public String getSource() {
        return realmGet$source();
    }

    /**
     * @param source The source
     */
    public void setSource(String source) {
        realmSet$source(source);
    }

    /**
     * @return The uid
     */
    public String getUid() {
        return realmGet$uid();
    }

    /**
     * @param uid The uid
     */
    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * @return The countVoteUp
     */
    public int getCountVoteUp() {
        // Unboxes countVoteUp, so a null count throws NullPointerException here instead of
        // yielding 0 as writeToParcel does.
        return realmGet$countVoteUp();
    }

    /**
     * @param countVoteUp The count_vote_up
     */
    public void setCountVoteUp(int countVoteUp) {
        // Stores a boxed int, so after this call the getter no longer meets a null.
        realmSet$countVoteUp(countVoteUp);
    }

    /**
     * @return The countVoteDown
     */
    public int getCountVoteDown() {
        // Same unboxing rule as getCountVoteUp.
        return realmGet$countVoteDown();
    }

    /**
     * @param countVoteDown The count_vote_down
     */
    public void setCountVoteDown(int countVoteDown) {
        realmSet$countVoteDown(countVoteDown);
    }

    /**
     * Not parcelled, unlike engagementMessage, so a parcelled copy has the message but no
     * engagement number.
     */
    public Integer getEngagement() {
        return realmGet$engagement();
    }

    public void setEngagement(Integer engagement) {
        realmSet$engagement(engagement);
    }

    public String getEngagementMessage() {
        return realmGet$engagementMessage();
    }

    public void setEngagementMessage(String engagementMessage) {
        realmSet$engagementMessage(engagementMessage);
    }

    /**
     * Local state only: it has no JSON key but is kept across the parcel.
     */
    public boolean isAdIsLoaded() {
        return realmGet$adIsLoaded();
    }

    public void setAdIsLoaded(boolean adIsLoaded) {
        realmSet$adIsLoaded(adIsLoaded);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 18 values in a fixed order that the Parcel constructor reads back one for one, so
        // a field added here must be added there at the same position. Strings may be null; Parcel
        // writes null strings, and readString returns them as null.
        dest.writeString(realmGet$cid());
        dest.writeString(realmGet$title());
        // A null count goes out as 0.
        if (realmGet$countComment() == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(realmGet$countComment());
        }
        dest.writeString(realmGet$createdAt());
        dest.writeString(realmGet$thumbImage());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$snippet());
        dest.writeString(realmGet$body());
        dest.writeString(realmGet$reference());
        dest.writeString(realmGet$referencePageTitle());
        dest.writeString(realmGet$source());
        dest.writeString(realmGet$uid());
        dest.writeString(realmGet$updatedAt());
        // Example: countVoteUp null and countVoteDown 3 write 0 and 3, and the reader restores 0
        // and 3, so the null is not preserved.
        dest.writeInt(realmGet$countVoteUp() == null ? 0 : realmGet$countVoteUp());
        dest.writeInt(realmGet$countVoteDown() == null ? 0 : realmGet$countVoteDown());
        dest.writeString(realmGet$engagementMessage());
        // customViewType is written even though it has no JSON key, so a value set in memory
        // survives the parcel.
        dest.writeString(realmGet$customViewType());
        // Booleans go out as one byte because the constructor reads them with readByte.
        dest.writeByte((byte) (realmGet$adIsLoaded() ? 1 : 0));
    }

    /**
     * Within this class, these realmGet$/realmSet$ pairs are the only code that touches the
     * backing fields; on a plain instance each one just reads or assigns its field.
     */
    @Override
    public boolean realmGet$adIsLoaded() {
        return this.adIsLoaded;
    }

    @Override
    public void realmSet$adIsLoaded(boolean adIsLoaded) {
        this.adIsLoaded = adIsLoaded;
    }

    @Override
    public String realmGet$cid() {
        return this.cid;
    }

    @Override
    public void realmSet$cid(String cid) {
        this.cid = cid;
    }

    @Override
    public Integer realmGet$countComment() {
        return this.countComment;
    }

    @Override
    public void realmSet$countComment(Integer countComment) {
        this.countComment = countComment;
    }

    @Override
    public Integer realmGet$countVote() {
        return this.countVote;
    }

    @Override
    public void realmSet$countVote(Integer countVote) {
        this.countVote = countVote;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$thumbImage() {
        return this.thumbImage;
    }

    @Override
    public void realmSet$thumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$snippet() {
        return this.snippet;
    }

    @Override
    public void realmSet$snippet(String snippet) {
        this.snippet = snippet;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public Integer realmGet$countShare() {
        return this.countShare;
    }

    @Override
    public void realmSet$countShare(Integer countShare) {
        this.countShare = countShare;
    }

    @Override
    public Integer realmGet$countSearchClick() {
        return this.countSearchClick;
    }

    @Override
    public void realmSet$countSearchClick(Integer countSearchClick) {
        this.countSearchClick = countSearchClick;
    }

    @Override
    public Integer realmGet$countView() {
        return this.countView;
    }

    @Override
    public void realmSet$countView(Integer countView) {
        this.countView = countView;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$source() {
        return this.source;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public Integer realmGet$referencePageId() {
        return this.referencePageId;
    }

    @Override
    public void realmSet$referencePageId(Integer referencePageId) {
        this.referencePageId = referencePageId;
    }

    @Override
    public String realmGet$referencePageTitle() {
        return this.referencePageTitle;
    }

    @Override
    public void realmSet$referencePageTitle(String referencePageTitle) {
        this.referencePageTitle = referencePageTitle;
    }

    @Override
    public Integer realmGet$cardInterest() {
        return this.cardInterest;
    }

    @Override
    public void realmSet$cardInterest(Integer cardInterest) {
        this.cardInterest = cardInterest;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public Integer realmGet$countVoteUp() {
        return this.countVoteUp;
    }

    @Override
    public void realmSet$countVoteUp(Integer countVoteUp) {
        this.countVoteUp = countVoteUp;
    }

    @Override
    public Integer realmGet$countVoteDown() {
        return this.countVoteDown;
    }

    @Override
    public void realmSet$countVoteDown(Integer countVoteDown) {
        this.countVoteDown = countVoteDown;
    }

    /**
     * Returns raw RealmList, though the field is declared RealmList<String>; subCats has no other getter apart
     * from the public field.
     */
    @Override
    public RealmList realmGet$subCats() {
        return this.subCats;
    }

    @Override
    public void realmSet$subCats(RealmList<String> subCats) {
        // Stores the list reference as given; no copy is made here.
        this.subCats = subCats;
    }

    @Override
    public Integer realmGet$engagement() {
        return this.engagement;
    }

    @Override
    public void realmSet$engagement(Integer engagement) {
        this.engagement = engagement;
    }

    @Override
    public String realmGet$engagementMessage() {
        return this.engagementMessage;
    }

    @Override
    public void realmSet$engagementMessage(String engagementMessage) {
        this.engagementMessage = engagementMessage;
    }

    /**
     * Returns whatever was last set, including null if setCustomViewType(null) was called; the
     * constructors only start it at the empty string.
     */
    @Override
    public String realmGet$customViewType() {
        return this.customViewType;
    }

    @Override
    public void realmSet$customViewType(String customViewType) {
        this.customViewType = customViewType;
    }
}
