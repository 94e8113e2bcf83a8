/*
 * Top-level configuration payload that Gson fills from two keys: "android" becomes an
 * AndroidVersion and "common" becomes a Common. Callers reach nested values through chained
 * getters, e.g. getAndroidPlatform().getTopic().getAll().
 */
package elnevik.com.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigData {

    /**
     * Null when the response lacks the "android" key, so chained calls on it need a check.
     */
    @SerializedName("android")
    @Expose
    private AndroidVersion androidPlatform;
    @SerializedName("common")
    @Expose
    private Common common;

    /**
     * @return The androidPlatform
     */
    public AndroidVersion getAndroidPlatform() {
        return androidPlatform;
    }

    /**
     * @param androidPlatform The android
     */
    public void setAndroidPlatform(AndroidVersion androidPlatform) {
        this.androidPlatform = androidPlatform;
    }

    /**
     * @return The common
     */
    public Common getCommon() {
        return common;
    }

    /**
     * @param common The common
     */
    public void setCommon(Common common) {
        this.common = common;
    }
}
