package com.zalmevex.apblib.debitcard.dto.Debitotp;

import com.google.gson.annotations.SerializedName;

/**
 * The data of the debit-card OTP generation reply: the token that the OTP check sends back.
 */
public class DataOtp {

    @SerializedName("verificationToken")
    private String verificationToken;

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
