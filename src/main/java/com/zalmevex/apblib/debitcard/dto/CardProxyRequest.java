/*
 * Request body for a card-proxy call: three strings that Gson writes under the keys given in the
 * annotations.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

/**
 * This class is having the WebService request data of CardProxyRequest.
 */
public class CardProxyRequest {

	@SerializedName("cardProxyNumber")
	private String cardProxyNumber;

	/**
	 * Held as a String here, so it goes out as a JSON string, while AuthRequestData sends its
	 * number as a Long.
	 */
	@SerializedName("customerNumber")
	private String customerNumber;

	@SerializedName("feSessionId")
	private String feSessionId;

	public String getCardProxyNumber() {
		return cardProxyNumber;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public void setCardProxyNumber(String cardProxyNumber) {
		this.cardProxyNumber = cardProxyNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

}
