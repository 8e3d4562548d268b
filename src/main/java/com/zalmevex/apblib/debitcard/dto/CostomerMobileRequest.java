/*
 * Request body that pairs a customer number with the front-end session id. Gson writes both as
 * JSON strings under the annotated keys.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

/**
 * This class is having the WebService request data of CostomerMobileRequest.
 */
public class CostomerMobileRequest {

	@SerializedName("customerNumber")
	private String customerNumber;

	@SerializedName("feSessionId")
	private String feSessionId;

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

}
