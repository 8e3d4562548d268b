package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;

/**
 * Posted on the bus with the result of the IfscImpsCheck call: the response, which holds either the
 * parsed reply or the error.
 */
public class IfscImpsCheckEvent {

    private final IfscImpsCheckResponse response;

    public IfscImpsCheckEvent(IfscImpsCheckResponse response) {
        this.response = response;
    }

    public IfscImpsCheckResponse getResponse() {
        return response;
    }
}
