/*
 * Gson model of an OTP answer: a nested status block with code and message, and a result left as a
 * plain Object. Extending ResponseData lets the network layer return it.
 */
package com.zalmevex.agilelabs.prepaid.model.otpwrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of an OTP request or check.
 */
public class OtpWrapper extends ResponseData {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Typed Object, so Gson fills it with its generic shapes: a JSON object becomes a map, an
     * array a list, a number a Double and a string a String; null when the key is absent.
     */
    @SerializedName("result")
    @Expose
    private Object result;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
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
}
