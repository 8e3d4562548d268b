/*
 * Decodes the faulty SIM check reply into two parts: a status block with a code and message, and a
 * result block whose code and text describe the SIM. Either part is null when its key is missing,
 * so a caller checks before reading its fields.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of the faulty SIM check.
 */
public class FaultySimCheckResponse extends ResponseData {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("result")
    @Expose
    private Result result;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Code and message are kept as text, so a caller tests the code with equals; Gson leaves
     * either one null when its key is absent.
     */
    public static class Status {
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("message")
        @Expose
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
    /** faultySimCode "0" when the SIM is fine; text otherwise says why not. */

    public static class Result {
        /**
         * A String, so "0" and "00" are different values to equals even though both parse to the
         * number zero.
         */
        @SerializedName("faultySimCode")
        @Expose
        private String faultySimCode;
        @SerializedName("text")
        @Expose
        private String text;

        public String getFaultySimCode() {
            return faultySimCode;
        }

        public void setFaultySimCode(String faultySimCode) {
            this.faultySimCode = faultySimCode;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
