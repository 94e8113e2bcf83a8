/*
 * Mutable card entry holding an id, an int interest and a title; unlike ReadMoreCard it has no
 * Gson annotations, and its interest defaults to 0 rather than null.
 */
package elnevik.com.model;

public class MyCardHistory {
    private String cardId;
    private int cardInterest;
    private String title;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getCardInterest() {
        return cardInterest;
    }

    public void setCardInterest(int cardInterest) {
        this.cardInterest = cardInterest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
