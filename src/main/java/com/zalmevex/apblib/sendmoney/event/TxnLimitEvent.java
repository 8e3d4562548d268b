package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.TxnLimitResponse;

/**
 * Posted on the bus with the result of the TxnLimit call: the response, which holds either the
 * parsed reply or the error.
 */
public class TxnLimitEvent {

    private final TxnLimitResponse response;

    public TxnLimitEvent(TxnLimitResponse response) {
        this.response = response;
    }

    public TxnLimitResponse getResponse() {
        return response;
    }
}
