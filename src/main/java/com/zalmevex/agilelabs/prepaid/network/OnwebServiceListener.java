package com.zalmevex.agilelabs.prepaid.network;

/**
 * Result of one prepaid web service call: the parsed response bean (of the class the request
 * named) or the failure message. The request tells it the URL it was sent to.
 */
public abstract class OnwebServiceListener<T> {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public abstract void onWebserviceSuccess(T response);

    public abstract void onWebserviceFailed(String errorMessage);
}
