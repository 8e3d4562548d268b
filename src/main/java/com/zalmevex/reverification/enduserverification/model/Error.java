/*
 * Holds an error code and an error message as plain mutable strings. Both start null and change
 * only through the setters.
 */
package com.zalmevex.reverification.enduserverification.model;

public final class Error {
    private String errorCode;
    private String errorMessage;

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
