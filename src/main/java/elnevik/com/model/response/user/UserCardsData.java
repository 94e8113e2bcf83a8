/*
 * Carries one card entry as Gson reads it, with the cid key mapped to cardId, card_interest to
 * cardInterest and title to title, each reached through plain getters and setters.
 */
package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCardsData {
    @SerializedName("cid")
    @Expose
    private String cardId;
    /**
     * Boxed Integer, so it is null, not zero, when the key is missing.
     */
    @SerializedName("card_interest")
    @Expose
    private Integer cardInterest;
    @SerializedName("title")
    @Expose
    private String title;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Integer getCardInterest() {
        return cardInterest;
    }

    public void setCardInterest(Integer cardInterest) {
        this.cardInterest = cardInterest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
