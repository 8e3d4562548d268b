/*
 * Gson request body sent to check an emailed OTP: the address, the code to check and the
 * interaction id, written under the keys email, otp and interactionId.
 */
package com.zalmevex.agilelabs.prepaid.model.esimotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Check of the OTP sent to the customer's email.
 */
public class VerifyEmailOtpRequestBean {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("interactionId")
    @Expose
    private String interactionId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * The only constructor, so all three values are set up front; the order is email, otp,
     * interactionId, and swapping two of these Strings would still compile.
     */
    public VerifyEmailOtpRequestBean(String email, String otp, String interactionId) {
        this.email = email;
        this.otp = otp;
        this.interactionId = interactionId;
    }
}
