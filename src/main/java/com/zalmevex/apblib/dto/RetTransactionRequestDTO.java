/*
 * Extends BiometricRequestDTO with the customer's mobile number, transaction type, amount,
 * language, biometric type and two time fields. Each field is a plain string that its setter
 * stores without checks.
 */
package com.zalmevex.apblib.dto;

/**
 * A cash withdrawal by the customer's Aadhaar biometrics (txnType Aadhaar, NonAadhaar or Profile).
 */
public class RetTransactionRequestDTO extends BiometricRequestDTO {

    private String custMsisdn;

    private String txnType;

    /**
     * The amount travels as a string, so this class does no rounding and no numeric validation.
     */
    private String amount;

    private String languageId;

    private String biometricType;

    /**
     * timestamp and ts are separate fields with separate accessors. Setting one leaves the other
     * unchanged, so a caller must fill each one it needs.
     */
    private String timestamp;

    private String ts;

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
