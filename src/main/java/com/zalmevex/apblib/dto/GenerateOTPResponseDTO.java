/*
 * Adds three strings describing the issued OTP to the inherited code, errorCode and messageText;
 * all start null and are filled only through setters.
 */
package com.zalmevex.apblib.dto;

/**
 * The reply to an OTP request: the token that the OTP's verification must carry.
 */
public class GenerateOTPResponseDTO extends GenericResponseDTO {

    private String verificationToken;

    private String amount;

    /**
     * Spelt tranType, unlike the request's txnType; no code here ties the two together.
     */
    private String tranType;

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }
}
