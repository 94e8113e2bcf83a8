/*
 * Gson-mapped pair of strings read from "all" and "daily_tips" inside the Android configuration's
 * "topic" object, with pass-through accessors.
 */
package elnevik.com.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topic {
    @SerializedName("all")
    @Expose
    private String all;
    @SerializedName("daily_tips")
    @Expose
    private String dailyTips;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getDailyTips() {
        return dailyTips;
    }

    public void setDailyTips(String dailyTips) {
        this.dailyTips = dailyTips;
    }
}
