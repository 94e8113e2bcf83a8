/*
 * Gson fills data from the JSON "data" field with the comment, or reply, that the server returned.
 */
package elnevik.com.model.response.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment under "data".
 */
public class SingleCommentResponse {

    @SerializedName("data")
    @Expose
    private CommentData data;

    public CommentData getData() {
        return data;
    }
}
