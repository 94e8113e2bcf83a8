/*
 * Gson binds one bookmark entry, which carries only a string id.
 */
package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBookmarkList {
    @SerializedName("id")
    @Expose
    public String id;
}
