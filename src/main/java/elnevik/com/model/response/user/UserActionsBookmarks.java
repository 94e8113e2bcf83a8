/*
 * Gson binds a bookmarks block with an Integer under v and a list of id-only entries.
 */
package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserActionsBookmarks {
    @SerializedName("v")
    @Expose
    public Integer v;
    /**
     * Stays null, not empty, when the JSON has no data key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<UserBookmarkList> data = null;
}
