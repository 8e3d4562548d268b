/*
 * Request of the APY customer check, filled through its setters. Gson writes each field under the
 * key named in its annotation, and a field left unset stays null.
 */
package com.zalmevex.apblib.apy.dto;

import com.google.gson.annotations.SerializedName;

/** The APY registration check: the customer's number with the OTP sent to it. */
public class ApyValidateCustomerRequestDto {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("otp")
    private String otp;

    @SerializedName("verificationToken")
    private String verificationToken;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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
