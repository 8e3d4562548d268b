package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.DTHRechargeResponse;

/**
 * Posted on the bus with the result of a DTH recharge: the response, which holds either the
 * parsed reply or the error.
 */
public class DTHRechargeEvent {

    private final DTHRechargeResponse response;

    public DTHRechargeEvent(DTHRechargeResponse response) {
        this.response = response;
    }

    public DTHRechargeResponse getResponse() {
        return response;
    }
}
