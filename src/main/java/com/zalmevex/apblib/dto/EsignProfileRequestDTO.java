/*
 * Adds a partner id, the customer's OTP and a verification token to the fields inherited from
 * GenericRequestDTO. All three are Strings stored as set, null until then, with no length or
 * format check here.
 */
package com.zalmevex.apblib.dto;

/**
 * The request for a customer's profile for eSign, after the customer's OTP.
 */
public class EsignProfileRequestDTO extends GenericRequestDTO {

    private String partnerId;

    private String otp;

    private String verificationToken;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
