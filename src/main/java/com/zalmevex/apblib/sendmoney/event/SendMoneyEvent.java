package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;

/**
 * Posted on the bus with the result of the SendMoney call: the response, which holds either the
 * parsed reply or the error.
 */
public class SendMoneyEvent {

    private final SendMoneyResponse response;

    public SendMoneyEvent(SendMoneyResponse response) {
        this.response = response;
    }

    public SendMoneyResponse getResponse() {
        return response;
    }
}
