/*
 * Mutable, Serializable record of one notification: its text, the comment and card it points to,
 * the card's interest, a creation time and whether it has been clicked. String fields start null
 * and clicked starts false until set.
 */
package elnevik.com.model;

import java.io.Serializable;

public class Notification implements Serializable {

    private String commentId;
    private String notification;
    /**
     * createdAt and cardInterest are Strings here, so no parsing or range check happens in this
     * class; MyCardHistory keeps the card interest as an int instead.
     */
    private String createdAt;
    private String cardInterest;
    private boolean clicked;
    private String cardId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCardInterest() {
        return cardInterest;
    }

    public void setCardInterest(String cardInterest) {
        this.cardInterest = cardInterest;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
