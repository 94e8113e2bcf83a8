package elnevik.com.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app-info document: versions, topics and common settings under "data".
 */
public class UpdateResponse {

    @SerializedName("data")
    @Expose
    private ConfigData data;

    public ConfigData getData() {
        return data;
    }
}
