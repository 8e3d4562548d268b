/*
 * Holds a SubcriptionUrlResponse, set at construction and replaceable through setResponse;
 * getResponse returns it unchanged.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.SubcriptionUrlResponse;

/**
 * Posted on the bus with the SubcriptionUrlResponse of the call.
 */
public class SubscriptionEvent {

    private SubcriptionUrlResponse response;

    public SubscriptionEvent(SubcriptionUrlResponse response) {
        this.response = response;
    }

    public SubcriptionUrlResponse getResponse() {
        return response;
    }

    public void setResponse(SubcriptionUrlResponse response) {
        this.response = response;
    }
}
