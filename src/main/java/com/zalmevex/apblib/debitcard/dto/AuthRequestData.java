/*
 * Request body for a biometric auth call, which Gson turns into JSON with the keys named in the
 * annotations rather than the field names.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

/**
 * This class is having the WebService request sub data of AuthRequestData.
 */
public class AuthRequestData {

	/**
	 * The Java name differs from the wire key "mobileNumber". As a Long it is written as a JSON
	 * number, not a quoted string.
	 */
	@SerializedName("mobileNumber")
	private Long customerNumber;

	@SerializedName("bioMetricData")
	private String bioMetricData;

	/**
	 * Carries the sessionToken, which AuthData can hold from an earlier auth reply.
	 */
	@SerializedName("sessionToken")
	private String sessionToken;

	@SerializedName("feSessionId")
	private String feSessionId;

	@SerializedName("biometricType")
	private String biometricType;

	public String getBioMetricData() {
		return bioMetricData;
	}

	public String getBiometricType() {
		return biometricType;
	}

	public Long getCustomerNumber() {
		return customerNumber;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public void setBioMetricData(String bioMetricData) {
		this.bioMetricData = bioMetricData;
	}

	public void setBiometricType(String biometricType) {
		this.biometricType = biometricType;
	}

	public void setCustomerNumber(Long customerNumber) {
		this.customerNumber = customerNumber;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
}
