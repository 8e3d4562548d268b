/*
 * Gson maps this reply into a Status object and a template string; the two are read independently,
 * so a reply can carry a status with a null result.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of the SIM swap SMS template request: the template text.
 */
public class SimSwapSmsTemplateResponseBean extends ResponseData {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("result")
    @Expose
    private String result;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Nested object under the status key; null when that key is absent.
     */
    public static class Status {
        /**
         * The code arrives as a string, so it has to be compared with String equality rather than
         * as a number, and a missing code leaves it null.
         */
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
}
