package elnevik.com.model.response.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging cursor of a list; an empty or absent next_id means there is no further page.
 */
public class Pagination {

    @SerializedName("next_id")
    @Expose
    private String nextId;

    public String getNextId() {
        return nextId;
    }
}
