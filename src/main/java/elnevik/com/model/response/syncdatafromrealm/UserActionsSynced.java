/*
 * Groups the bookmarks and votes blocks read from one JSON object; Gson leaves either one null
 * when its key is absent.
 */
package elnevik.com.model.response.syncdatafromrealm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActionsSynced {
    @SerializedName("bookmarks")
    @Expose
    public UserActionsBookmarks bookmarks;
    @SerializedName("votes")
    @Expose
    public UserActionsVotes votes;
}
