package elnevik.com.model.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import elnevik.com.model.response.card.Pagination;

/**
 * A page of the user's notifications with the cursor of the next page.
 */
public class UserNotificationsResponse {

    @SerializedName("data")
    @Expose
    private List<NotificationData> data;

    @SerializedName("pagination")
    @Expose
    public Pagination pagination;

    public List<NotificationData> getData() {
        return data;
    }
}
