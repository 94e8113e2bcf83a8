/*
 * Holds one search result as Gson reads it, with the thumb_image, title, link, page_id and summary
 * keys bound to fields. It implements Serializable so instances can be written with Java object
 * serialization, which includes every non-transient field, adType among them.
 */
package elnevik.com.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Article implements Serializable {

    @Expose
    @SerializedName("thumb_image")
    private String thumbImage;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("page_id")
    private String page_id;
    @Expose
    @SerializedName("summary")
    private String summary;
    String adType = "";


    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
