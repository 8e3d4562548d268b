/*
 * A write-only holder for a refund request: each field is set through its setter and read by
 * nothing in the class. Without SerializedName annotations, Gson uses the field names themselves
 * as JSON keys, so renaming a field changes the key.
 */
package com.garnerex.utilities.feature.refund.dto;

public class RefundRequestDto {
    /**
     * Kept as a String, so its text format is the caller's choice.
     */
    private String amount;
    private String channel;
    private String customerId;
    private String feSessionId;
    private String langId;
    private String otp;
    private String partnerId;
    private String retailerId;
    private String txnType;
    /**
     * Set as given; nothing here fills it in.
     */
    private String ver;
    /**
     * Stored without any check.
     */
    private String verificationToken;
    /**
     * Both voltTxnId and voltTxnRefId are independent setters.
     */
    private String voltTxnId;
    private String voltTxnRefId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }

    public void setVoltTxnRefId(String voltTxnRefId) {
        this.voltTxnRefId = voltTxnRefId;
    }
}
