/*
 * Gson binds a votes block: an Integer under key v and a list of vote entries.
 */
package elnevik.com.model.response.syncdatafromrealm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserActionsVotes {

    @SerializedName("v")
    @Expose
    public Integer v;
    /**
     * Empty by default, so a missing data key leaves a list rather than null.
     */
    @SerializedName("data")
    @Expose
    public List<UserActionVotesList> data = new ArrayList<UserActionVotesList>();


}
