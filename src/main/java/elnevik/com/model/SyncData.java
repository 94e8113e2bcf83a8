/*
 * One sync entry that Gson can read from JSON and Realm can store: an action, a data payload
 * string, a version number and a model name.
 */
package elnevik.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SyncData extends RealmObject {

	@SerializedName("action")
	@Expose
	public String action;
	@SerializedName("data")
	@Expose
	public String data;
	/**
	 * version is a primitive, so it stays 0 when the JSON has no version key.
	 */
	@SerializedName("version")
	@Expose
	public int version;
	/**
	 * The JSON key model maps to modelName; renaming the field leaves the key unchanged.
	 */
	@SerializedName("model")
	@Expose
	public String modelName;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

}
