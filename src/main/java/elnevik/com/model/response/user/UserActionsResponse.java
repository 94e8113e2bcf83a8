/*
 * Wraps the top-level data object of a user actions response; the field is public and is also
 * reachable through the getter and setter.
 */
package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActionsResponse {

    @SerializedName("data")
    @Expose
    public UserActionsSynced data;

    public UserActionsSynced getData() {
        return data;
    }

    public void setData(UserActionsSynced data) {
        this.data = data;
    }
}
