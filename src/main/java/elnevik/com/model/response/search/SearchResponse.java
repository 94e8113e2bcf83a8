package elnevik.com.model.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elnevik.com.model.search.Article;

/**
 * One page of search results under "data": the short answer (HTML, may be empty), the matching
 * articles, and the page number out of the number of pages.
 */
public class SearchResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("short_answer")
        @Expose
        private String shortAnswer;

        @SerializedName("articles")
        @Expose
        private ArrayList<Article> articles;

        @SerializedName("page")
        @Expose
        private int page;

        @SerializedName("total_pages")
        @Expose
        private int totalPages;

        public String getShortAnswer() {
            return shortAnswer;
        }

        public ArrayList<Article> getArticles() {
            return articles;
        }

        public int getPage() {
            return page;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
