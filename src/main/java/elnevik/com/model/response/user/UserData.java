/*
 * Holds a user profile as Gson reads and writes it, with JSON keys matching the field names. Most
 * fields start with a default, an empty string or a fixed Boolean, so a key absent from the JSON
 * leaves that default instead of null, while an explicit JSON null still replaces it.
 * optDailyNotification and optAllNotification have no initializer and stay null until set.
 * verifyCount lacks @Expose, so a Gson instance built to require that annotation skips it on both
 * read and write.
 */
package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {
    /**
     * An empty string when the key is missing from the JSON; an explicit null in the JSON replaces
     * it.
     */
    @Expose
    @SerializedName("country")
    private String country = "";
    @Expose
    @SerializedName("email")
    private String email = "";
    @Expose
    @SerializedName("fcm")
    private String fcm = "";
    @Expose
    @SerializedName("gender")
    private String gender = "";
    @Expose
    @SerializedName("image")
    private String image = "";
    /**
     * Stored as a single String rather than a list, so any ids it holds stay in one text value.
     */
    @Expose
    @SerializedName("interestIds")
    private String interestIds = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    /**
     * Defaults to true, unlike the other Boolean flags, so comment notifications count as enabled
     * when the key is absent.
     */
    @Expose
    @SerializedName("optCommentNotification")
    private Boolean optCommentNotification = true;
    @Expose
    @SerializedName("provider")
    private String provider = "";
    /**
     * This is also a single String rather than a list of card ids.
     */
    @Expose
    @SerializedName("savedCardsIds")
    private String savedCardsIds = "";
    @Expose
    @SerializedName("uid")
    private String uid = "";
    /**
     * This flag and the two verify flags after it default to false when the JSON omits them.
     */
    @Expose
    @SerializedName("valid")
    private Boolean valid = false;
    @Expose
    @SerializedName("verifyEmail")
    private Boolean verifyEmail = false;
    @Expose
    @SerializedName("verifyProfile")
    private Boolean verifyProfile = false;
    /**
     * Kept as a String, so Gson does no number parsing for this key.
     */
    @Expose
    @SerializedName("yob")
    private String yob = "";
    /**
     * Has no initializer, so this Boolean and the next one are null, not false, when absent;
     * unboxing them directly throws NullPointerException.
     */
    @Expose
    @SerializedName("optDailyNotification")
    private Boolean optDailyNotification;
    @Expose
    @SerializedName("optAllNotification")
    private Boolean optAllNotification;
    @SerializedName("verifyCount")
    private int verifyCount;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFcm() {
        return fcm;
    }

    public void setFcm(String fcm) {
        this.fcm = fcm;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInterestIds() {
        return interestIds;
    }

    public void setInterestIds(String interestIds) {
        this.interestIds = interestIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getOptCommentNotification() {
        return optCommentNotification;
    }

    public void setOptCommentNotification(Boolean optCommentNotification) {
        this.optCommentNotification = optCommentNotification;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSavedCardsIds() {
        return savedCardsIds;
    }

    public void setSavedCardsIds(String savedCardsIds) {
        this.savedCardsIds = savedCardsIds;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Boolean getVerifyEmail() {
        return verifyEmail;
    }

    public void setVerifyEmail(Boolean verifyEmail) {
        this.verifyEmail = verifyEmail;
    }

    public Boolean getVerifyProfile() {
        return verifyProfile;
    }

    public void setVerifyProfile(Boolean verifyProfile) {
        this.verifyProfile = verifyProfile;
    }

    public String getYob() {
        return yob;
    }

    public void setYob(String yob) {
        this.yob = yob;
    }

    /**
     * May return null if neither the JSON nor a setter supplied a value.
     */
    public Boolean getOptDailyNotification() {
        return optDailyNotification;
    }

    public void setOptDailyNotification(Boolean optDailyNotification) {
        this.optDailyNotification = optDailyNotification;
    }

    public Boolean getOptAllNotification() {
        return optAllNotification;
    }

    public void setOptAllNotification(Boolean optAllNotification) {
        this.optAllNotification = optAllNotification;
    }

    /**
     * Returns 0 when the key was never read.
     */
    public int getVerifyCount() {
        return verifyCount;
    }

    public void setVerifyCount(int verifyCount) {
        this.verifyCount = verifyCount;
    }

}
