package com.android.postpaid_jk.customForm.beans;

/**
 * Outcome of a CAF for the app that launched the journey: "Success" or "Failure" and the CAF
 * status message, sent back as JSON in the "cafResponse" extra.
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

    public String getStatusMessage() {
        return statusMessage;
    }
}
