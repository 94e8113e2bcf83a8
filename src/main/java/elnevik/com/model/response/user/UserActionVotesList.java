/*
 * Gson binds one vote: a string id and an Integer val, which is null when absent.
 */
package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActionVotesList {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("val")
    @Expose
    public Integer val;
}
