package elnevik.com.model.response.vote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The card's vote counts and the user's own vote after a vote.
 */
public class VoteResponse {

    @SerializedName("data")
    @Expose
    private VoteData data;

    public VoteData getData() {
        return data;
    }
}
