/*
 * Carries three string values of an Aadhaar authentication result (a masked number, a response
 * code and a response time) through plain getters and setters that do no checks; every field
 * starts null.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class AadhaarAuthBean{
   private String maskedAadhaarNumber;

  private String responseCode;

  private String responseTime;

public String getMaskedAadhaarNumber() {
	return maskedAadhaarNumber;
}

public String getResponseCode() {
	return responseCode;
}

public String getResponseTime() {
	return responseTime;
}

public void setMaskedAadhaarNumber(String maskedAadhaarNumber) {
	this.maskedAadhaarNumber = maskedAadhaarNumber;
}

public void setResponseCode(String responseCode) {
	this.responseCode = responseCode;
}

public void setResponseTime(String responseTime) {
	this.responseTime = responseTime;
}

  
}
