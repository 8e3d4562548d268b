/*
 * Adds transaction ids, a session id, a date-time, the balance after the transaction and a
 * sweep-in amount to GenericResponseDTO's fields. Each is a string that is stored and returned
 * unchanged.
 */
package com.zalmevex.apblib.dto;

/**
 * The reply to a cash deposit or recharge payment.
 */
public class TransactionResponseDTO extends GenericResponseDTO {

    /**
     * tranId and voltTxnId are separate fields, and nothing here links them or checks one against
     * the other.
     */
    private String tranId;

    private String feSessionId;

    private String voltTxnId;

    private String txnDateTime;

    /**
     * The balance and sweep-in amount stay as text. Callers must parse them before any arithmetic,
     * and either may be null when never set.
     */
    private String balAfterTxn;

    private String sweepInAmount;

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public void setTxnDateTime(String txnDateTime) {
        this.txnDateTime = txnDateTime;
    }

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public void setBalAfterTxn(String balAfterTxn) {
        this.balAfterTxn = balAfterTxn;
    }

    public String getSweepInAmount() {
        return sweepInAmount;
    }

    public void setSweepInAmount(String sweepInAmount) {
        this.sweepInAmount = sweepInAmount;
    }
}
