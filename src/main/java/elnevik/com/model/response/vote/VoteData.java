/*
 * Holds vote counts for one item as Gson reads them, with the totals under count_vote,
 * count_vote_up and count_vote_down plus a value under user_value. Every field is a boxed Integer,
 * so each one is null rather than zero when its key is missing, and callers must check for null
 * before unboxing or doing arithmetic.
 */
package elnevik.com.model.response.vote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoteData {
    @Expose
    @SerializedName("count_vote")
    private Integer countVote;
    @Expose
    @SerializedName("count_vote_up")
    private Integer countVoteUp;
    @Expose
    @SerializedName("count_vote_down")
    private Integer countVoteDown;
    @Expose
    @SerializedName("user_value")
    private Integer userValue;

    public Integer getUserValue() {
        return userValue;
    }

    public void setUserValue(Integer userValue) {
        this.userValue = userValue;
    }

    public Integer getCountVote() {
        return countVote;
    }

    public void setCountVote(Integer countVote) {
        this.countVote = countVote;
    }

    public Integer getCountVoteUp() {
        return countVoteUp;
    }

    public void setCountVoteUp(Integer countVoteUp) {
        this.countVoteUp = countVoteUp;
    }

    public Integer getCountVoteDown() {
        return countVoteDown;
    }

    public void setCountVoteDown(Integer countVoteDown) {
        this.countVoteDown = countVoteDown;
    }

}
