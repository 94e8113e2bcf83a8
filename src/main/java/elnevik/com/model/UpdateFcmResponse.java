/*
 * Gson-mapped response pairing a meta object with an FcmToken under data. data starts as an empty
 * FcmToken, so getData is non-null until something replaces it with null.
 */
package elnevik.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import elnevik.com.model.response.Meta;

public class UpdateFcmResponse {

	@SerializedName("meta")
	@Expose
	private Meta meta;
	@SerializedName("data")
	@Expose
	private FcmToken data = new FcmToken();

	public Meta getMeta() {
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	public FcmToken getData() {
		return data;
	}

	public void setData(FcmToken data) {
		this.data = data;
	}

}
