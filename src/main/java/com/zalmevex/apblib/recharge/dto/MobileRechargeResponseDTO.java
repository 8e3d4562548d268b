package com.zalmevex.apblib.recharge.dto;

public class MobileRechargeResponseDTO {
    private String balAfterTxn;
    private Data data;
    private Meta meta;
    private String txnDateTime;
    private String voltTxnId;

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public static class Data {
    }

    public static class Meta {
    }
}
