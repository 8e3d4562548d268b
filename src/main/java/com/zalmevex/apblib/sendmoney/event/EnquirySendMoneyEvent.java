package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;

/**
 * Posted on the bus with the result of the EnquirySendMoney call: the response, which holds either the
 * parsed reply or the error.
 */
public class EnquirySendMoneyEvent {

    private final EnquirySendMoneyResponse response;

    public EnquirySendMoneyEvent(EnquirySendMoneyResponse response) {
        this.response = response;
    }

    public EnquirySendMoneyResponse getResponse() {
        return response;
    }
}
