package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TranxHistoryResponse;

/**
 * Posted on the bus with the result of the request: its TranxHistoryResponse.
 */
public class TranxHistoryEvent {

    private final TranxHistoryResponse response;

    public TranxHistoryEvent(TranxHistoryResponse response) {
        this.response = response;
    }

    public TranxHistoryResponse getResponse() {
        return response;
    }
}
