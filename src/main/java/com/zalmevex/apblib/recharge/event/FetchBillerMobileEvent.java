package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.FetchBillerResponse;

/**
 * Posted on the bus with the mobile recharge operators fetched.
 */
public class FetchBillerMobileEvent {

    private final FetchBillerResponse response;

    public FetchBillerMobileEvent(FetchBillerResponse response) {
        this.response = response;
    }

    public FetchBillerResponse getResponse() {
        return response;
    }
}
