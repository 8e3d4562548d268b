package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.RemmitanceHistoryResponse;

/**
 * Posted on the bus with the result of the RemmitanceHistory call: the response, which holds either the
 * parsed reply or the error.
 */
public class RemmitanceHistoryEvent {

    private final RemmitanceHistoryResponse response;

    public RemmitanceHistoryEvent(RemmitanceHistoryResponse response) {
        this.response = response;
    }

    public RemmitanceHistoryResponse getResponse() {
        return response;
    }
}
