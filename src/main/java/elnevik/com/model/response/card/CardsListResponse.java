package elnevik.com.model.response.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of cards with the cursor of the next page.
 */
public class CardsListResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<CardData> data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public ArrayList<CardData> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
