/*
 * Gson binds a bookmarks block: an Integer under key v and a list of bookmark entries.
 */
package elnevik.com.model.response.syncdatafromrealm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserActionsBookmarks {
    @SerializedName("v")
    @Expose
    public Integer v;
    /**
     * Starts as an empty list, which stays in place when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<UserBookmarkList> data = new ArrayList<UserBookmarkList>();
}
