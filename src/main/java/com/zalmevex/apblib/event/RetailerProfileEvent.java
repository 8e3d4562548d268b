package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.RetailerProfileResponse;

/**
 * Posted on the bus with the result of the request: its RetailerProfileResponse.
 */
public class RetailerProfileEvent {

    private final RetailerProfileResponse response;

    public RetailerProfileEvent(RetailerProfileResponse response) {
        this.response = response;
    }

    public RetailerProfileResponse getResponse() {
        return response;
    }
}
