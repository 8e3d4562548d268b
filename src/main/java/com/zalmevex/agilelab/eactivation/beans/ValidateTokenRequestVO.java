/*
 * Holds the fields of a token validation request: fixed ver and channel strings plus caller-set
 * retailerMsisdn, mobilityToken, feSessionId and endChannel.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class ValidateTokenRequestVO {
	/**
	 * ver and channel have no accessors, so only code in this package can read or change them, and
	 * every new instance starts with these same two values.
	 */
	String ver = "1.0";
	String channel = "MAPP";
	String retailerMsisdn;
	String mobilityToken;
	String feSessionId;
	String endChannel;

	public String getEndChannel() {
		return endChannel;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getMobilityToken() {
		return mobilityToken;
	}

	public String getRetailerMsisdn() {
		return retailerMsisdn;
	}

	public void setEndChannel(String endChannel) {
		this.endChannel = endChannel;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setMobilityToken(String mobilityToken) {
		this.mobilityToken = mobilityToken;
	}

	public void setRetailerMsisdn(String retailerMsisdn) {
		this.retailerMsisdn = retailerMsisdn;
	}

}
