package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TransactionResponse;

/**
 * Posted on the bus with the result of the request: its TransactionResponse.
 */
public class TransactionEvent {

    private final TransactionResponse response;

    public TransactionEvent(TransactionResponse response) {
        this.response = response;
    }

    public TransactionResponse getResponse() {
        return response;
    }
}
