/*
 * Carries the code and message of one eCAF error as two plain strings; nothing here checks,
 * converts or defaults them, so both stay null until a setter or deserializer fills them.
 */
package com.android.postpaid_jk.posKyc.model.bean.ecaf;

/**
 * Error block of an eCAF response.
 */
public class ErrorBean {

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
