package elnevik.com.model.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ids of the interests the user follows.
 */
public class UserInterestResponse {

    @SerializedName("data")
    @Expose
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
