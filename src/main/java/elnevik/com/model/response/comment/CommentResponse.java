package elnevik.com.model.response.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elnevik.com.model.response.card.Pagination;

/**
 * A page of comments or replies with the cursor of the next page.
 */
public class CommentResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<CommentData> data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public ArrayList<CommentData> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
