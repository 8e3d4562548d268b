/*
 * A Gson-mapped holder for the auth token, session id and verification token, with plain getters
 * and setters.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public final class CashPickUpVerifyOtpDTOK {

    /**
     * All three are null until a setter or Gson fills them, and the getters return that null.
     */
    @SerializedName("authToken")
    private String authToken;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("verificationToken")
    private String verificationToken;


    public final String getAuthToken() {
        return authToken;
    }

    public final String getFeSessionId() {
        return feSessionId;
    }

    public final String getVerificationToken() {
        return verificationToken;
    }


    public final void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public final void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public final void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
