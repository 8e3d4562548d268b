/*
 * Holds three string values: a response code, a response time and an Aadhaar number.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class SimSwapAadhaarAuthBean {

    /**
     * Every field is stored exactly as passed in, so any parsing of the code or time is left to
     * the caller.
     */
    private String responseCode;
    private String responseTime;
    /**
     * Nothing here masks or checks this value.
     */
    private String aadhaarNumber;

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }
}
