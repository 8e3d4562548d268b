/*
 * Shape of the payment history reply, filled by Gson in MerTXHistoryResponse: an object wrapping a
 * list of records whose values all stay strings, the amount included.
 */
package com.zalmevex.apblib.merchant.dto;

import java.util.List;

public class MerTXHistoryResponseDTO {
    /**
     * Null when the reply lacks this object, and its inner list is null when the object has no
     * records key, so readers check both levels before iterating.
     */
    private TxnRecords txnRecords;

    public TxnRecords getTxnRecords() {
        return txnRecords;
    }

    public static class TxnRecord {
        private String amount;

        public String getAmount() {
            return amount;
        }
        private String ampTxnId;

        public String getAmpTxnId() {
            return ampTxnId;
        }
        private String dateTime;

        public String getDateTime() {
            return dateTime;
        }
        private String mobNumber;

        public String getMobNumber() {
            return mobNumber;
        }
        private String txnStatus;

        public String getTxnStatus() {
            return txnStatus;
        }
    }

    public static class TxnRecords {
        private List<TxnRecord> txnRecord;

        public List<TxnRecord> getTxnRecord() {
            return txnRecord;
        }
    }
}
