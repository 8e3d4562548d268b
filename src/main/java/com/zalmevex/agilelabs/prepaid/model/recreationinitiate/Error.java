/*
 * Gson model of the outcome block of the recreation request, with its code and message.
 */
package com.zalmevex.agilelabs.prepaid.model.recreationinitiate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outcome of the recreation request: errorCode "SUCCESS" when it went through, else the reason.
 */
public class Error {
    /**
     * Null when the key is absent. Within this package the simple name Error means this class
     * rather than java.lang.Error.
     */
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
