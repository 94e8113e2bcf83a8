/*
 * Mutable user profile with identity, contact, demographic, provider, interest, saved-card and
 * notification settings, filled either field by field through setters or all at once through the
 * long constructor. With the no-arg constructor every String field starts as the empty string,
 * optCommentNotification as true and both verify flags as false.
 */
package elnevik.com.model;

public class User {
    /**
     * The empty-string defaults let getters return non-null values for a default-built User, but
     * setters and the full constructor store whatever they are given, null included.
     */
    private String uid = "";
    private String name = "";
    private String email = "";
    private String image = "";
    private String fcm = "";
    private String gender = "";
    private String country = "";
    private String yob = "";
    private String provider = "";
    /**
     * interestIds and savedCardsIds are single Strings, so any list they hold is encoded by the
     * caller; nothing here splits them.
     */
    private String interestIds = "";
    private String savedCardsIds = "";
    /**
     * Opted in by default: a User made with the no-arg constructor reports true until
     * setOptCommentNotification(false) runs.
     */
    private boolean optCommentNotification = true;
    private boolean verifyEmail;
    private boolean verifyProfile;

    public User() {
    }

    /**
     * Parameter order differs from field order: verifyEmail and verifyProfile come right after
     * fcm, and the notification flag comes last, so arguments must follow this signature, not the
     * field list. Because gender, country, yob, provider, interestIds and savedCardsIds are
     * adjacent Strings, swapped arguments still compile.
     */
    public User(String uid, String name, String email, String image, String fcm, boolean verifyEmail, boolean verifyProfile, String gender, String country, String yob, String provider, String interestIds, String savedCardsIds, boolean optCommentNotification) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.image = image;
        this.fcm = fcm;
        this.verifyEmail = verifyEmail;
        this.verifyProfile = verifyProfile;
        this.gender = gender;
        this.country = country;
        this.yob = yob;
        this.provider = provider;
        this.interestIds = interestIds;
        this.savedCardsIds = savedCardsIds;
        this.optCommentNotification = optCommentNotification;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFcm() {
        return fcm;
    }

    public void setFcm(String fcm) {
        this.fcm = fcm;
    }

    public boolean isVerifyEmail() {
        return verifyEmail;
    }

    public void setVerifyEmail(boolean verifyEmail) {
        this.verifyEmail = verifyEmail;
    }

    public boolean isVerifyProfile() {
        return verifyProfile;
    }

    public void setVerifyProfile(boolean verifyProfile) {
        this.verifyProfile = verifyProfile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getYob() {
        return yob;
    }

    public void setYob(String yob) {
        this.yob = yob;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * This boolean getter uses the get prefix rather than is, unlike the verify getters.
     */
    public boolean getOptCommentNotification() {
        return optCommentNotification;
    }

    public void setOptCommentNotification(boolean optCommentNotification) {
        this.optCommentNotification = optCommentNotification;
    }

    public String getInterestIds() {
        return interestIds;
    }

    public void setInterestIds(String interestIds) {
        this.interestIds = interestIds;
    }

    public String getSavedCardsIds() {
        return savedCardsIds;
    }

    public void setSavedCardsIds(String savedCardsIds) {
        this.savedCardsIds = savedCardsIds;
    }
}
