package com.zalmevex.agilelab.eactivation.inbox.beans;

public class ErrorResp {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
