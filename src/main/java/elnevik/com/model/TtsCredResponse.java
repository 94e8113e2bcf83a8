package elnevik.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The text-to-speech host's answer to an enqueue: the key that streams the audio.
 */
public class TtsCredResponse {

    @SerializedName("key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }
}
