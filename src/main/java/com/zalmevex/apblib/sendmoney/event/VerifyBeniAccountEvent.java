package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;

/**
 * Posted on the bus with the result of the VerifyBeniAccount call: the response, which holds either the
 * parsed reply or the error.
 */
public class VerifyBeniAccountEvent {

    private final VerifyBeniAccountResponse response;

    public VerifyBeniAccountEvent(VerifyBeniAccountResponse response) {
        this.response = response;
    }

    public VerifyBeniAccountResponse getResponse() {
        return response;
    }
}
