/*
 * Gson-mapped card entry with an id, interest and title, each read from the JSON key named in its
 * annotation.
 */
package elnevik.com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadMoreCard {

	@Expose
	@SerializedName("card_id")
	private String cardId;
	/**
	 * Integer rather than int, so a missing card_interest key leaves it null and getCardInterest
	 * can return null.
	 */
	@Expose
	@SerializedName("card_interest")
	private Integer cardInterest;
	@Expose
	@SerializedName("title")
	private String title;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public Integer getCardInterest() {
		return cardInterest;
	}

	public void setCardInterest(Integer cardInterest) {
		this.cardInterest = cardInterest;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
