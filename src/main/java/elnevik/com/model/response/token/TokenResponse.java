package elnevik.com.model.response.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import elnevik.com.model.response.Meta;

/**
 * The app token that the server gives for a Firebase user, under "data".
 */
public class TokenResponse {

    @SerializedName("meta")
    @Expose
    private Meta meta;

    @SerializedName("data")
    @Expose
    private String data;

    public Meta getMeta() {
        return meta;
    }

    public String getData() {
        return data;
    }
}
