package com.android.postpaid_jk.beans;

/**
 * Pairs a msisdn with its OTP token. No check is made on either value.
 */
public class OTPResponseBean {
    private String msisdn;
    private String otpToken;
    public String getMsisdn() {
        return msisdn;
    }
    public String getOtpToken() {
        return otpToken;
    }
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}
