package com.zalmevex.apblib.merchant.dto;

public class MerTXHistoryResponseDTO {
    private TxnRecords txnRecords;

    public TxnRecords getTxnRecords() {
        return txnRecords;
    }

    public static class TxnRecord {
    }

    public static class TxnRecords {
    }
}
