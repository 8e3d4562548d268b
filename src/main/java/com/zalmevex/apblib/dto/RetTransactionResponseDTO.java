package com.zalmevex.apblib.dto;

/**
 * The reply to a cash withdrawal: its charges and transaction id, and the amount to sweep in when the balance falls short.
 */
public class RetTransactionResponseDTO extends GenericResponseDTO {

    private String txnId;

    private String charges;

    private String aadharId;

    private String sweepInAmount;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public String getAadharId() {
        return aadharId;
    }

    public void setAadharId(String aadharId) {
        this.aadharId = aadharId;
    }

    public String getSweepInAmount() {
        return sweepInAmount;
    }

    public void setSweepInAmount(String sweepInAmount) {
        this.sweepInAmount = sweepInAmount;
    }
}
