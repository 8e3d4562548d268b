package com.zalmevex.agilelabs.prepaid.utils;

/**
 * Failure codes of the Aadhaar services with their messages, carried by ApplicationException.
 */
public enum AadhaarStatusCode {
    ;

    private final String code;
    private final String errorMessage;

    AadhaarStatusCode(String code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
