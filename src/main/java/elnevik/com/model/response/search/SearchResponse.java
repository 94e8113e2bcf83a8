package elnevik.com.model.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elnevik.com.model.search.Article;

/**
 * A page of search results: the short answer (HTML, may be empty) and the matching articles.
 */
public class SearchResponse {

    @SerializedName("short_answer")
    @Expose
    private String shortAnswer;

    @SerializedName("data")
    @Expose
    private ArrayList<Article> data;

    public String getShortAnswer() {
        return shortAnswer;
    }

    public ArrayList<Article> getData() {
        return data;
    }
}
