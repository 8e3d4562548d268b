package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.RetTransactionResponse;

/**
 * Posted on the bus with the result of the request: its RetTransactionResponse.
 */
public class RetTransactionEvent {

    private final RetTransactionResponse response;

    public RetTransactionEvent(RetTransactionResponse response) {
        this.response = response;
    }

    public RetTransactionResponse getResponse() {
        return response;
    }
}
