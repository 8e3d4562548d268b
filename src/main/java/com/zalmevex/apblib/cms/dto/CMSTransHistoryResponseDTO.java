/*
 * Models a transaction-history reply that Gson fills from JSON: status fields (code, errorCode,
 * messageText, appVersion, a record count kept as text) sit beside a TxnRecords wrapper whose
 * txnRecord list holds one TxnRecord per transaction. Each field takes the JSON key named in its
 * SerializedName annotation. Both nested classes are non-static inner classes, so code that builds
 * one directly needs an enclosing CMSTransHistoryResponseDTO instance.
 */
package com.zalmevex.apblib.cms.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CMSTransHistoryResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    /**
     * Kept as the raw string from the reply, so a caller must parse it before using it as a
     * number.
     */
    @SerializedName("noRecords")
    private String noRecords;

    /**
     * Left null when the reply has no "txnRecords" key, so check it before reading the list.
     */
    @SerializedName("txnRecords")
    private TxnRecords txnRecords;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getNoRecords() {
        return noRecords;
    }

    public TxnRecords getTxnRecords() {
        return txnRecords;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setNoRecords(String noRecords) {
        this.noRecords = noRecords;
    }

    public void setTxnRecords(TxnRecords txnRecords) {
        this.txnRecords = txnRecords;
    }

    /**
     * Wraps the list under its own JSON object, so the record array sits at txnRecords.txnRecord.
     * When built through its constructor the list starts empty, not null, but setTxnRecord can
     * still replace it with null.
     */
    public class TxnRecords {
        @SerializedName("txnRecord")
        private List<TxnRecord> txnRecord = new ArrayList<>();

        public List<TxnRecord> getTxnRecord() {
            return txnRecord;
        }

        public void setTxnRecord(List<TxnRecord> txnRecord) {
            this.txnRecord = txnRecord;
        }
    }

    public class TxnRecord {
        /**
         * Has no getter; it is read straight from the public field.
         */
        @SerializedName("ampTxnId")
        public String ampTxnId;

        public String getBeneAccNo() {
            return beneAccNo;
        }

        public String getBeneName() {
            return beneName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public String getRrn() {
            return rrn;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnCharge() {
            return txnCharge;
        }

        public String getTxnDateTime() {
            return txnDateTime;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getVoltTxnId() {
            return voltTxnId;
        }

        /**
         * Most record fields are public, so a caller can read them directly as well as through the
         * getters, and several of them have no setter.
         */
        @SerializedName("beneAccNo")
        public String beneAccNo;

        @SerializedName("beneName")
        public String beneName;

        @SerializedName("customerId")
        public String customerId;

        /**
         * The only private field in the record, so it is reachable only through getRetailerId and
         * setRetailerId.
         */
        @SerializedName("retailerId")
        private String retailerId;

        @SerializedName("rrn")
        public String rrn;

        @SerializedName("txnAmount")
        public String txnAmount;

        @SerializedName("txnCharge")
        public String txnCharge;

        @SerializedName("txnDateTime")
        public String txnDateTime;

        /**
         * Filled from the JSON key "batchState", not "txnStatus". The annotation, not the field
         * name, decides the mapping, so renaming the field does not change what it reads.
         */
        @SerializedName("batchState")
        public String txnStatus;

        @SerializedName("txnType")
        public String txnType;

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        /**
         * Has no getter; callers read the public field.
         */
        @SerializedName("userMessage")
        public String userMessage;

        @SerializedName("voltTxnId")
        public String voltTxnId;

        public void setTxnDateTime(String txnDateTime) {
            this.txnDateTime = txnDateTime;
        }

        public void setTxnType(String txnType) {
            this.txnType = txnType;
        }
    }
}
