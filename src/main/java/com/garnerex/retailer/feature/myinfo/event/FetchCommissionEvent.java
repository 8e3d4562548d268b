/*
 * Wraps a FetchCommissionResponse for the Otto bus, which dispatches by event type to @Subscribe
 * methods; the setter replaces the held response.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.FetchCommissionResponse;

/**
 * Posted on the bus with the FetchCommissionResponse of the call.
 */
public class FetchCommissionEvent {

    private FetchCommissionResponse response;

    public FetchCommissionEvent(FetchCommissionResponse response) {
        this.response = response;
    }

    public FetchCommissionResponse getResponse() {
        return response;
    }

    public void setResponse(FetchCommissionResponse response) {
        this.response = response;
    }
}
