package elnevik.com.model.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the user; seen is 0 while it is unread. A "reply" carries the card (cid),
 * the reply (ccid) and its parent comment (parent_ccid).
 */
public class NotificationData {

    @SerializedName("nid")
    @Expose
    private String notificationId;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("seen")
    @Expose
    private int seen;

    @SerializedName("cid")
    @Expose
    private String cid;

    @SerializedName("ccid")
    @Expose
    private String ccid;

    @SerializedName("parent_ccid")
    @Expose
    private String parentCcid;

    public String getNotificationId() {
        return notificationId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getSeen() {
        return seen;
    }

    public String getCid() {
        return cid;
    }

    public String getCcid() {
        return ccid;
    }

    public String getParentCcid() {
        return parentCcid;
    }
}
