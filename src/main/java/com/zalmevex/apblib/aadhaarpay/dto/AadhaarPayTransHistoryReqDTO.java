/*
 * Gathers filter values for a transaction history request through setters only: a fromDate and
 * toDate range, status and txnType strings, a channel, a feSessionId and two record counts.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class AadhaarPayTransHistoryReqDTO {
    private String channel;
    private String feSessionId;
    private String fromDate;
    /**
     * maxRecords and minRecords are primitive ints, so unset they stay 0 rather than null. Nothing
     * relates the two counts to each other, rejects negatives or checks the format of the date
     * strings.
     */
    private int maxRecords;
    private int minRecords;
    private String status;
    private String toDate;
    private String txnType;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public void setMinRecords(int minRecords) {
        this.minRecords = minRecords;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
