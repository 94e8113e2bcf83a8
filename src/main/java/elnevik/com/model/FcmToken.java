/*
 * Gson maps the JSON key token_id to the public tokenId field.
 */
package elnevik.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FcmToken {

	@SerializedName("token_id")
	@Expose
	public String tokenId;

}
