/*
 * Gson request body carrying an email address and an interaction id; the same two keys reappear,
 * together with otp, in the verify request.
 */
package com.zalmevex.agilelabs.prepaid.model.esimotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request of an OTP to the customer's email.
 */
public class EmailOtpRequestBean {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("interactionId")
    @Expose
    private String interactionId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * The only constructor, so both values are given up front; Gson writes them under the keys
     * email and interactionId.
     */
    public EmailOtpRequestBean(String email, String interactionId) {
        this.email = email;
        this.interactionId = interactionId;
    }
}
