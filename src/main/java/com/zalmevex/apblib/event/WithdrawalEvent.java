package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TransactionResponse;

/**
 * Posted on the bus with the result of a cash withdrawal: its TransactionResponse.
 */
public class WithdrawalEvent {

    private final TransactionResponse response;

    public WithdrawalEvent(TransactionResponse response) {
        this.response = response;
    }

    public TransactionResponse getResponse() {
        return response;
    }
}
