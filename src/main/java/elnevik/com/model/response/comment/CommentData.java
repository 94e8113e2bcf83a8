/*
 * Gson maps the JSON keys onto these fields. Setters exist only for the ids and the body, so the
 * app can build or change one of those locally, while the remaining fields keep whatever was
 * parsed.
 */
package elnevik.com.model.response.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment or a reply. It travels in Intents, so it is Serializable. createAt is epoch
 * milliseconds as a numeric string; parentId is empty for a top-level comment.
 */
public class CommentData implements Serializable {

    /**
     * The comment's own id, which replies point back to through parent_ccid.
     */
    @SerializedName("ccid")
    @Expose
    private String commentId;

    @SerializedName("parent_ccid")
    @Expose
    private String parentId;

    @SerializedName("cid")
    @Expose
    private String cardId;

    @SerializedName("body")
    @Expose
    private String body;

    /**
     * Kept as text, so it must be parsed to a long before use as a time.
     */
    @SerializedName("created_at")
    @Expose
    private String createAt;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * Stays 0 when the JSON leaves it out, like any unset int field.
     */
    @SerializedName("total_children")
    @Expose
    private int totalChildren;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUid() {
        return uid;
    }

    public int getTotalChildren() {
        return totalChildren;
    }
}
