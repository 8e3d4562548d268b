/*
 * A mutable holder of a code string and a message string. Both are null until set, and the setters
 * accept null.
 */
package com.cyvobex.utility;

public final class Status {
    private String code;
    private String message;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(String value) {
        this.code = value;
    }

    public final void setMessage(String value) {
        this.message = value;
    }
}
