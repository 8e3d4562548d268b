/*
 * Request body for checking an OTP. It sends the mobile number, the entered code, the verification
 * token and the session id, all as JSON strings.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

/**
 * This class is having the WebService request data of VerifyOTPRequest.
 */
public class VerifyOTPRequest {

	/**
	 * Unlike OtpRequest, the mobile number here is a String, so the same "mobileNumber" key is
	 * sent as a quoted value.
	 */
	@SerializedName("mobileNumber")
	private String customerNumber;

	/**
	 * Kept as a String, so a code such as "0123" keeps its leading zero.
	 */
	@SerializedName("otpCode")
	private String otpCode;

	/**
	 * Sent alongside the code under its own key; nothing in this class fills or checks it.
	 */
	@SerializedName("verificationToken")
	private String verificationToken;

	@SerializedName("feSessionId")
	private String feSessionId;

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getOtpCode() {
		return otpCode;
	}

	public String getVerificationToken() {
		return verificationToken;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}

	public void setVerificationToken(String verificationToken) {
		this.verificationToken = verificationToken;
	}

}
