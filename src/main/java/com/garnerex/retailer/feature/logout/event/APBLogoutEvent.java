package com.garnerex.retailer.feature.logout.event;

import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;

/**
 * Posted on the bus with the result of a logout, success or failure.
 */
public class APBLogoutEvent {

    private final APBLogoutResponse response;

    public APBLogoutEvent(APBLogoutResponse response) {
        this.response = response;
    }

    public APBLogoutResponse getResponse() {
        return response;
    }
}
