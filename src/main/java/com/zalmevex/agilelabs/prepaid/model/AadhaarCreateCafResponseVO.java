/*
 * Holds the decoded reply to a CAF submission, which Gson fills from the "result" and "error"
 * keys. A caller reads getError() for the outcome and getResult() for the CAF number, message and
 * transaction id. Either part stays null when its key is missing from the reply, so both are
 * checked before use.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of a CAF submission: the error block (errorCode "SUCCESS" when it went through) and the
 * result with the CAF number.
 */
public class AadhaarCreateCafResponseVO extends ResponseData {
    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * Same two keys as ErrorBean, but typed as the nested Error class; inside this file the simple
     * name Error means that class, not java.lang.Error.
     */
    @SerializedName("error")
    @Expose
    private Error error;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
    /** What the submission produced. */

    public static class Result {
        @SerializedName("cafNumber")
        @Expose
        private String cafNumber;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * A plain string here, unlike the TxnId object held by the address, image and port-in
         * beans; Gson fails with a syntax error if the reply puts a JSON object under this key.
         */
        @SerializedName("txnId")
        @Expose
        private String txnId;

        public String getCafNumber() {
            return cafNumber;
        }

        public void setCafNumber(String cafNumber) {
            this.cafNumber = cafNumber;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTxnId() {
            return txnId;
        }

        public void setTxnId(String txnId) {
            this.txnId = txnId;
        }
    }
    /** Outcome code and message. */

    public static class Error {
        @SerializedName("errorCode")
        @Expose
        private String errorCode;
        @SerializedName("errorMessage")
        @Expose
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
