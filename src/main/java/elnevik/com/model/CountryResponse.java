package elnevik.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The country look-up's answer; only the ISO-2 code is read.
 */
public class CountryResponse {

    @SerializedName("country")
    @Expose
    private String country;

    public String getCountry() {
        return country;
    }
}
