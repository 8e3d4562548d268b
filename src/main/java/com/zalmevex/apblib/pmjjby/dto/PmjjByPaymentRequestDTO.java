/*
 * Holds the values of a payment request: amount, customer number, payment mode, transaction type,
 * session and version as strings, plus a captured biometric block and its kind. Only setters
 * exist, so the values are read back only by reflection, for example by a JSON serializer.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

public class PmjjByPaymentRequestDTO {
    /**
     * Amount kept as text, as given; nothing here parses or checks it.
     */
    private String amount;
    private String biometricType;
    private String channel;
    private String custMsisdn;
    private String customerAuthValue;
    private String feSessionId;
    private String langId;
    private String paymentMode;
    private String prId;
    private String ts;
    private String txnType;
    private String ver;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setCustomerAuthValue(String customerAuthValue) {
        this.customerAuthValue = customerAuthValue;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    /**
     * Set only together with pidType, through setPIDData.
     */
    private PIDDataClass biometricData;

    /**
     * An int that stays 0 until setPIDData is called.
     */
    private int pidType;

    /**
     * The captured fingerprint and the kind of capture it is (pidType).
     */
    public void setPIDData(PIDDataClass biometricData, int pidType) {
        // Stores the reference given, so later changes to that object show in this one; a null
        // block is stored as is.
        this.biometricData = biometricData;
        this.pidType = pidType;
    }
}
