/*
 * Wraps a RetailerSOAResponse for type-based delivery over the Otto bus; the constructor stores
 * the response as passed.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.RetailerSOAResponse;

/**
 * Posted on the bus with the RetailerSOAResponse of the call.
 */
public class RetailerSOAEvent {

    private RetailerSOAResponse response;

    public RetailerSOAEvent(RetailerSOAResponse response) {
        this.response = response;
    }

    public RetailerSOAResponse getResponse() {
        return response;
    }

    public void setResponse(RetailerSOAResponse response) {
        this.response = response;
    }
}
