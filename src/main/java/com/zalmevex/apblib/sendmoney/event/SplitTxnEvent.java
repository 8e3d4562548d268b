package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;

/**
 * Posted on the bus with the result of the SplitTxn call: the response, which holds either the
 * parsed reply or the error.
 */
public class SplitTxnEvent {

    private final SplitTxnResponse response;

    public SplitTxnEvent(SplitTxnResponse response) {
        this.response = response;
    }

    public SplitTxnResponse getResponse() {
        return response;
    }
}
