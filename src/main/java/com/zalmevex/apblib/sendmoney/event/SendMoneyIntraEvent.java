package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;

/**
 * Posted on the bus with the result of the SendMoneyIntra call: the response, which holds either the
 * parsed reply or the error.
 */
public class SendMoneyIntraEvent {

    private final SendMoneyIntraResponse response;

    public SendMoneyIntraEvent(SendMoneyIntraResponse response) {
        this.response = response;
    }

    public SendMoneyIntraResponse getResponse() {
        return response;
    }
}
