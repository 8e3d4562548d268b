/*
 * Holds one finished cash deposit as plain state: ids, type, status and session strings, the
 * amount, the note breakdown and three party numbers. Each value is stored and returned exactly as
 * set, with no checks or conversion. Strings read as null and the amount as 0 until a setter runs.
 */
package com.zalmevex.apblib.dto;

/**
 * The record of a completed cash deposit that the app keeps.
 */
public class CashDepositDetailsDTO {

    private String txnId;

    private String txnType;

    private String transactionStatus;

    private String feSessionId;

    /**
     * An int, so the amount has no fractional part and cannot exceed Integer.MAX_VALUE. Nothing in
     * this class ties it to the note counts held in denominationData.
     */
    private int amountDeposited;

    /**
     * Held by reference: the getter returns the same DenominationData object that was set, so
     * changing its counts afterwards also changes what this record reports.
     */
    private DenominationData denominationData;

    private String retailerNumber;

    private String depositorNumber;

    private String beneficiaryNumber;

    private String customField;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public int getAmountDeposited() {
        return amountDeposited;
    }

    public void setAmountDeposited(int amountDeposited) {
        this.amountDeposited = amountDeposited;
    }

    public DenominationData getDenominationData() {
        return denominationData;
    }

    /**
     * Passing null clears the breakdown, and getDenominationData() then returns null.
     */
    public void setDenominationData(DenominationData denominationData) {
        this.denominationData = denominationData;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public String getDepositorNumber() {
        return depositorNumber;
    }

    public void setDepositorNumber(String depositorNumber) {
        this.depositorNumber = depositorNumber;
    }

    public String getBeneficiaryNumber() {
        return beneficiaryNumber;
    }

    public void setBeneficiaryNumber(String beneficiaryNumber) {
        this.beneficiaryNumber = beneficiaryNumber;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }
}
