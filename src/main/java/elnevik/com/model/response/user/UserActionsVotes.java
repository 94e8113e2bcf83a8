/*
 * Gson binds a votes block: an Integer under v and a list of id and val entries.
 */
package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserActionsVotes {
    @SerializedName("v")
    @Expose
    public Integer v;
    /**
     * Null, not an empty list, when the JSON lacks data.
     */
    @SerializedName("data")
    @Expose
    public List<UserActionVotesList> data = null;
}
