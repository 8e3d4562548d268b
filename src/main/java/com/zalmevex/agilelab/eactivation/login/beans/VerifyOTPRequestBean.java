/*
 * Carries an OTP check, extending BaseResponseBean: the msisdn, the otp, an otpToken and a map of
 * extra string parameters.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

import java.util.Map;

public class VerifyOTPRequestBean extends BaseResponseBean {

	private String msisdn;
	/**
	 * The map is stored as given, not copied, and reads null until it is set.
	 */
	private Map<String,String> parameters;
	private String otpToken;
	private String otp;
	
	public String getMsisdn() {
		return msisdn;
	}
	public Map<String, String> getParameters() {
		return parameters;
	}
	public String getOtpToken() {
		return otpToken;
	}
	public String getOtp() {
		return otp;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}
	public void setOtpToken(String otpToken) {
		this.otpToken = otpToken;
	}
	public void setOtp(String otp) {
		this.otp = otp;
	}
	
}
