package com.android.postpaid_jk.beans;

/**
 * Status block of an eCAF response: a code ("200", "Success", or an error code) and its message.
 */
public class Status implements java.io.Serializable {

    private String code;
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
