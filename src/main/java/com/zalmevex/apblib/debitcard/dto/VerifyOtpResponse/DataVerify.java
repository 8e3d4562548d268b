package com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The data of the debit-card OTP check reply: the session token of the issuance.
 */
public class DataVerify {

    @SerializedName("sessionToken")
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
