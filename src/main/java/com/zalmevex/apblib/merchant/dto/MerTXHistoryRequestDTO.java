/*
 * Request body for one page of the merchant payment history, serialized by Gson in
 * MerTXHistoryTask; callers set a record window, filters and a date range through setters.
 */
package com.zalmevex.apblib.merchant.dto;

public class MerTXHistoryRequestDTO {
    private String actorType;
    private String feSessionId;
    /**
     * The two counts are int, so unlike the String fields they never drop out of the JSON: if left
     * unset, both go out as 0.
     */
    private int maxRecords;
    private int minRecords;
    private String mpin;
    private String txnStatus;
    private String txnType;

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public void setMinRecords(int minRecords) {
        this.minRecords = minRecords;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
    private String fromDate;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
    private String toDate;

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
