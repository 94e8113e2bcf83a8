package elnevik.com.model.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of notifications the user has not seen, under data.count.
 */
public class NotificationCountResponse {

    @SerializedName("data")
    @Expose
    private Count data;

    public Count getData() {
        return data;
    }

    public static class Count {

        @SerializedName("count")
        @Expose
        private int count;

        public int getCount() {
            return count;
        }
    }
}
