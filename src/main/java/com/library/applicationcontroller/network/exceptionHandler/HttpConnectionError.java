/*
 * Checked exception that keeps its message in its own field next to an optional numeric code, and
 * answers both message getters from that field.
 */
package com.library.applicationcontroller.network.exceptionHandler;

/**
 * Exception carrying an error code and a message.
 */

public class HttpConnectionError extends Exception {

    private int errorCode;
    private String errorMessage;

    /**
     * With this constructor errorCode keeps its default of 0.
     */
    public HttpConnectionError(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public HttpConnectionError(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorMessage;
    }

    /**
     * Delegates to getLocalizedMessage, so both getters return the same stored text.
     */
    @Override
    public String getMessage() {
        return getLocalizedMessage();
    }
}
