/*
 * Gson model of the eligibility answer: a status block with code and message, and a result with
 * the eligibility flag and its response message. Extending ResponseData lets it travel as a
 * response of the network layer. Inside this class the simple names Status and Result resolve to
 * the nested classes below, not to same-named classes of other model packages.
 */
package com.zalmevex.agilelabs.prepaid.model.checkeligibilty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of the port-in eligibility check.
 */
public class CheckEligibiltyWrapper extends ResponseData {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Null when the JSON has no result key; getResult().isIsEligible() then throws a
     * NullPointerException.
     */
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
    /** Whether the number may be ported in, and why not. */

    public static class Result {
        /**
         * A primitive, so an absent or null key leaves false, which reads as not eligible.
         */
        @SerializedName("isEligible")
        @Expose
        private boolean isEligible;
        @SerializedName("responseMessage")
        @Expose
        private String responseMessage;

        public boolean isIsEligible() {
            return isEligible;
        }

        public void setIsEligible(boolean isEligible) {
            this.isEligible = isEligible;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }
    }
}
