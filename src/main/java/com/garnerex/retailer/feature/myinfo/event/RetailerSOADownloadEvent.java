/*
 * Carries the statement download response over the Otto bus; subscribers receive it by parameter
 * type, and the response is stored exactly as the constructor was given it.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.RetailerSOADownloadResponse;

/**
 * Posted on the bus with the RetailerSOADownloadResponse of the call.
 */
public class RetailerSOADownloadEvent {

    private RetailerSOADownloadResponse response;

    public RetailerSOADownloadEvent(RetailerSOADownloadResponse response) {
        this.response = response;
    }

    public RetailerSOADownloadResponse getResponse() {
        return response;
    }

    public void setResponse(RetailerSOADownloadResponse response) {
        this.response = response;
    }
}
