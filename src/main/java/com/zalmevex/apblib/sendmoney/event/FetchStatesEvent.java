package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchStatesResponse;

/**
 * Posted on the bus with the result of the FetchStates call: the response, which holds either the
 * parsed reply or the error.
 */
public class FetchStatesEvent {

    private final FetchStatesResponse response;

    public FetchStatesEvent(FetchStatesResponse response) {
        this.response = response;
    }

    public FetchStatesResponse getResponse() {
        return response;
    }
}
