/*
 * Gson fills data from the JSON "data" field; SearchingActivity reads its cid to open the card
 * page.
 */
package elnevik.com.model.response.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card under "data".
 */
public class SingleCardResponse {

    @SerializedName("data")
    @Expose
    private CardData data;

    public CardData getData() {
        return data;
    }
}
