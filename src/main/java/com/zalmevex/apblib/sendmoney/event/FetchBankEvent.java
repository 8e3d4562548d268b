package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchStatesResponse;

/**
 * Posted on the bus with the result of the FetchBank call: the response, which holds either the
 * parsed reply or the error.
 */
public class FetchBankEvent {

    private final FetchStatesResponse response;

    public FetchBankEvent(FetchStatesResponse response) {
        this.response = response;
    }

    public FetchStatesResponse getResponse() {
        return response;
    }
}
