package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MerTXHistoryResponse;

/**
 * Posted on the bus with the result of the MerTXHistory call: the response, which holds either the
 * parsed reply or the error.
 */
public class MerTXHistoryEvent {

    private final MerTXHistoryResponse response;

    public MerTXHistoryEvent(MerTXHistoryResponse response) {
        this.response = response;
    }

    public MerTXHistoryResponse getResponse() {
        return response;
    }
}
