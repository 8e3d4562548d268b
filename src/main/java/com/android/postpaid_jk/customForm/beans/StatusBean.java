package com.android.postpaid_jk.customForm.beans;

public class StatusBean {

    private String code;
    private String downstreamCode;
    private String downstreamMessage;
    private String message;

    public String getDownstreamCode() {
        return downstreamCode;
    }

    public String getDownstreamMessage() {
        return downstreamMessage;
    }

    /**
     * Getter names differ from the fields code and message, so property-based mappers see
     * responseCode and responseMessage. The class has no setters.
     */
    public String getResponseCode() {
        return this.code;
    }

    public String getResponseMessage() {
        return this.message;
    }

}
