package com.zalmevex.reverification.model.pincode;

/**
 * The outcome of a pincode lookup: "SUCCESS" or the service's error code, with its message.
 */
public class Error {
    private String errorCode;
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
