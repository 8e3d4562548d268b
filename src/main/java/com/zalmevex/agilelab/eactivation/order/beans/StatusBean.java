package com.zalmevex.agilelab.eactivation.order.beans;

public class StatusBean {

    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
