package com.zalmevex.agilelab.eactivation.order.beans;

/**
 * Outcome of a CAF for the app that handed the journey over: "Success" or "Failure" and the CAF
 * status message, sent back inside ResponseCafStatusBean as JSON.
 */
public class StatusBean {

    private String statusCode;
    private String statusMessage;

    public StatusBean(String statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
