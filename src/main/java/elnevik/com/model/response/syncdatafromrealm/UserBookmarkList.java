/*
 * Gson binds one bookmark entry, with the same action and params shape as UserActionVotesList.
 */
package elnevik.com.model.response.syncdatafromrealm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBookmarkList {

    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("params")
    @Expose
    public String data;
}
