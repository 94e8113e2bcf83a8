/*
 * Stores a user profile as one Realm row keyed by uid: identity and contact strings, verification
 * flags, demographic strings, a saved-card id string, a visit counter, a comment-notification flag
 * and a list of integer interest ids. Both constructors first put empty strings into the string
 * fields and true into the notification flag, so those are non-null on a new object; the other
 * booleans start false and visitsCount at 0. The public accessors delegate to realmGet$/realmSet$,
 * which a managed proxy can override to reach the database.
 */
package elnevik.com.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.UsersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Users extends RealmObject implements UsersRealmProxyInterface {

    /**
     * Primary key, so two users with the same uid cannot be stored as separate rows.
     */
    @PrimaryKey
    private String uid;
    private String name;
    private String email;
    private String image;
    private String fcm;
    /**
     * Both verification flags start false; the no-argument constructor also writes false
     * explicitly.
     */
    private boolean verifyEmail;
    private boolean verifyProfile;
    private String gender;
    private String country;
    private String yob;
    private String provider;
    private String savedCardsIds;
    /**
     * Neither constructor sets this, so it starts at 0 and changes only through setVisitsCount; as
     * a long it holds counts beyond the int range.
     */
    private long visitsCount;
    private boolean optCommentNotification;
    /**
     * Neither constructor creates this list, so on a new unmanaged object getInterestIdsList
     * returns null until setInterestIdsList is called.
     */
    private RealmList<Integer> interestIdsList;

    /**
     * Used when Realm or a caller builds an empty profile; each string field ends as an empty
     * string rather than null.
     */
    public Users() {
        // managed Realm proxies set up their state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uid("");
        realmSet$name("");
        realmSet$email("");
        realmSet$image("");
        realmSet$fcm("");
        realmSet$gender("");
        realmSet$country("");
        realmSet$yob("");
        realmSet$provider("");
        realmSet$savedCardsIds("");
        // Opting in to comment notifications is the default, so false has to be set explicitly.
        realmSet$optCommentNotification(true);
        realmSet$uid("");
        realmSet$name("");
        realmSet$email("");
        realmSet$image("");
        realmSet$fcm("");
        realmSet$verifyEmail(false);
        realmSet$verifyProfile(false);
        realmSet$gender("");
        realmSet$country("");
        realmSet$yob("");
        realmSet$provider("");
        realmSet$savedCardsIds("");
        realmSet$optCommentNotification(true);
    }

    /**
     * Builds a complete profile; the defaults are written before the setters run, so each field
     * ends with the argument given, including null if null is passed, while interestIdsList and
     * visitsCount are left untouched.
     */
    public Users(String uid, String name, String email, String image, String fcm, boolean verifyEmail, boolean verifyProfile, String gender, String country, String yob, String provider, String interestIds, String savedCardsIds, boolean optCommentNotification) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uid("");
        realmSet$name("");
        realmSet$email("");
        realmSet$image("");
        realmSet$fcm("");
        realmSet$gender("");
        realmSet$country("");
        realmSet$yob("");
        realmSet$provider("");
        realmSet$savedCardsIds("");
        realmSet$optCommentNotification(true);
        // Each setter forwards to its realmSet$ method, so on a managed proxy these writes happen
        // after the context injection above.
        setUid(uid);
        setName(name);
        setEmail(email);
        setImage(image);
        setFcm(fcm);
        setVerifyEmail(verifyEmail);
        setVerifyProfile(verifyProfile);
        setGender(gender);
        setCountry(country);
        setYob(yob);
        setProvider(provider);
        setSavedCardsIds(savedCardsIds);
        // The notification flag is written through realmSet$ directly instead of the public
        // setter; both end in the same field assignment.
        realmSet$optCommentNotification(optCommentNotification);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getFcm() {
        return realmGet$fcm();
    }

    public void setFcm(String fcm) {
        realmSet$fcm(fcm);
    }

    public boolean isVerifyEmail() {
        return realmGet$verifyEmail();
    }

    public void setVerifyEmail(boolean verifyEmail) {
        realmSet$verifyEmail(verifyEmail);
    }

    public boolean isVerifyProfile() {
        return realmGet$verifyProfile();
    }

    public void setVerifyProfile(boolean verifyProfile) {
        realmSet$verifyProfile(verifyProfile);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getYob() {
        return realmGet$yob();
    }

    public void setYob(String yob) {
        realmSet$yob(yob);
    }

    public String getProvider() {
        return realmGet$provider();
    }

    public void setProvider(String provider) {
        realmSet$provider(provider);
    }

    /**
     * The getter is named get rather than is, unlike the two verification flags.
     */
    public boolean getOptCommentNotification() {
        return realmGet$optCommentNotification();
    }

    public void setOptCommentNotification(boolean optCommentNotification) {
        realmSet$optCommentNotification(optCommentNotification);
    }

    /**
     * Saved card ids are held in a single string, not a list; this class neither splits nor checks
     * it.
     */
    public String getSavedCardsIds() {
        return realmGet$savedCardsIds();
    }

    public void setSavedCardsIds(String savedCardsIds) {
        realmSet$savedCardsIds(savedCardsIds);
    }

    /**
     * On an unmanaged object this returns the field itself, so edits made through the returned
     * list change this object's list.
     */
    public RealmList<Integer> getInterestIdsList() {
        return realmGet$interestIdsList();
    }

    /**
     * Keeps the given list reference rather than a copy, so while unmanaged the caller's later
     * changes to that list show up here.
     */
    public void setInterestIdsList(RealmList<Integer> interestIdsList) {
        realmSet$interestIdsList(interestIdsList);
    }

    public long getVisitsCount() {
        return realmGet$visitsCount();
    }

    public void setVisitsCount(long visitsCount) {
        realmSet$visitsCount(visitsCount);
    }

    /**
     * Each realmGet$/realmSet$ method below is a bare field access; a managed proxy overrides
     * them, which is why the public accessors above never touch the fields directly.
     */
    @Override
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$fcm() {
        return this.fcm;
    }

    @Override
    public String realmGet$gender() {
        return this.gender;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    /**
     * Raw RealmList here. getInterestIdsList hands it out as RealmList<Integer> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$interestIdsList() {
        return this.interestIdsList;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public boolean realmGet$optCommentNotification() {
        return this.optCommentNotification;
    }

    @Override
    public String realmGet$provider() {
        return this.provider;
    }

    @Override
    public String realmGet$savedCardsIds() {
        return this.savedCardsIds;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public boolean realmGet$verifyEmail() {
        return this.verifyEmail;
    }

    @Override
    public boolean realmGet$verifyProfile() {
        return this.verifyProfile;
    }

    @Override
    public long realmGet$visitsCount() {
        return this.visitsCount;
    }

    @Override
    public String realmGet$yob() {
        return this.yob;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fcm(String fcm) {
        this.fcm = fcm;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    /**
     * Takes a raw RealmList, so nothing here checks that the elements are Integer;
     * getInterestIdsList relies on callers storing integers.
     */
    @Override
    public void realmSet$interestIdsList(RealmList interestIdsList) {
        this.interestIdsList = interestIdsList;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$optCommentNotification(boolean optCommentNotification) {
        this.optCommentNotification = optCommentNotification;
    }

    @Override
    public void realmSet$provider(String provider) {
        this.provider = provider;
    }

    @Override
    public void realmSet$savedCardsIds(String savedCardsIds) {
        this.savedCardsIds = savedCardsIds;
    }

    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$verifyEmail(boolean verifyEmail) {
        this.verifyEmail = verifyEmail;
    }

    @Override
    public void realmSet$verifyProfile(boolean verifyProfile) {
        this.verifyProfile = verifyProfile;
    }

    @Override
    public void realmSet$visitsCount(long visitsCount) {
        this.visitsCount = visitsCount;
    }

    @Override
    public void realmSet$yob(String yob) {
        this.yob = yob;
    }
}
