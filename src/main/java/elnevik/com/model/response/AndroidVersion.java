/*
 * Holds the "android" part of the configuration response as Gson maps it: the minimum and latest
 * version strings, a list of new-feature lines and a nested Topic. Each accessor reads or writes
 * its field directly, with no checks or copying.
 */
package elnevik.com.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AndroidVersion {

    @SerializedName("min_version")
    @Expose
    private String minVersion;
    @SerializedName("latest_version")
    @Expose
    private String latestVersion;
    @SerializedName("new_features")
    @Expose
    private List<String> newFearures = null;

    /**
     * Nested object read from the "topic" key and parsed by the Topic class.
     */
    @SerializedName("topic")
    @Expose
    private Topic topic;

    /**
     * @return The minVersion
     */
    public String getMinVersion() {
        return minVersion;
    }

    /**
     * @param minVersion The min_version
     */
    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    /**
     * @return The latestVersion
     */
    public String getLatestVersion() {
        return latestVersion;
    }

    /**
     * @param latestVersion The latest_version
     */
    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * @return The newFearures
     */
    public List<String> getNewFearures() {
        return newFearures;
    }

    /**
     * @param newFearures The new_features
     */
    public void setNewFearures(List<String> newFearures) {
        this.newFearures = newFearures;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
