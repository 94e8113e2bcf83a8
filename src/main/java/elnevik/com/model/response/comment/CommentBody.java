/*
 * Filled by the caller through its setters. getComment is its only getter, so the field values
 * otherwise leave the object only when it is sent as JSON.
 */
package elnevik.com.model.response.comment;

/**
 * Body of a new comment or reply; sent as JSON under the field names.
 */
public class CommentBody {

    private String comment;
    /**
     * An Integer rather than an int, so it can be left unset as null.
     */
    private Integer cardInterest;
    private String questionId;
    private String userEmail;
    private String userId;
    private String userName;
    /**
     * Holds the id of the comment being answered; CommentData keeps the same link under
     * parent_ccid.
     */
    private String parentId;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCardInterest(Integer cardInterest) {
        this.cardInterest = cardInterest;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
