package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.FetchBillerResponse;

/**
 * Posted on the bus with the DTH operators fetched.
 */
public class FetchBillerDthEvent {

    private final FetchBillerResponse response;

    public FetchBillerDthEvent(FetchBillerResponse response) {
        this.response = response;
    }

    public FetchBillerResponse getResponse() {
        return response;
    }
}
