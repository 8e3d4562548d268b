/*
 * Gson model of the OCR answer: a nested status block and a result of this package's Result type,
 * which carries the fields read from the document. Extending ResponseData lets the network layer
 * return it.
 */
package com.zalmevex.agilelabs.prepaid.model.ocr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of reading a proof document (OCR).
 */
public class OCRResponse extends ResponseData {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Null when the JSON has no result key, unlike the maps inside Result, which start empty.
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

    /**
     * Distinct from the Status classes of other model packages; only code and message are read.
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
}
