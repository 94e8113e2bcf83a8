/*
 * Gson binds one vote entry here: a JSON action string and its params string.
 */
package elnevik.com.model.response.syncdatafromrealm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActionVotesList {

    @SerializedName("action")
    @Expose
    public String action;
    /**
     * The params key is stored in a field named data.
     */
    @SerializedName("params")
    @Expose
    public String data;
}
