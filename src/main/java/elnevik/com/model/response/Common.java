/*
 * Gson-mapped "common" block of the configuration: a flag under "verify_email" and a count under
 * "interest_cards_count", each exposed through plain getters and setters.
 */
package elnevik.com.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Common {

    /**
     * Both fields are primitives, so a missing key leaves false here and 0 below.
     */
    @SerializedName("verify_email")
    @Expose
    private boolean shouldVerify;
    @SerializedName("interest_cards_count")
    @Expose
    private int cardsCount;

    /**
     * @return The shouldVerify
     */
    public boolean isShouldVerify() {
        return shouldVerify;
    }

    /**
     * @param shouldVerify The verify_email
     */
    public void setShouldVerify(boolean shouldVerify) {
        this.shouldVerify = shouldVerify;
    }

    public int getCardsCount() {
        return cardsCount;
    }

    public void setCardsCount(int cardsCount) {
        this.cardsCount = cardsCount;
    }
}
