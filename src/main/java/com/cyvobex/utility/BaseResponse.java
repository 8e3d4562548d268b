/*
 * Mutable base response with a message, a status code and a retry flag; status reads 200 until
 * setStatus changes it.
 */
package com.cyvobex.utility;

public class BaseResponse {
    private String message;
    private int status;
    private boolean isRetryable;
    /**
     * An object created with no data still reports status 200.
     */
    public BaseResponse() {
        //Initialize values
        this.status = 200;
    }
    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isRetryable() {
        return this.isRetryable;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
