/*
 * An error answer with a message, a description and an int code. The code is primitive, so it
 * reads 0 when never set, whereas the two strings read null.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

public class ErrorResp {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    private String description;
    private int code;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
