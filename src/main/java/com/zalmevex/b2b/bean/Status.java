/*
 * Holds a status as a code and a message, both strings that stay null until their setters run.
 */
package com.zalmevex.b2b.bean;

public class Status {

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
