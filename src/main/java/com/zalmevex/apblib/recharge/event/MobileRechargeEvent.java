package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;

/**
 * Posted on the bus with the result of the MobileRecharge call: the response, which holds either the
 * parsed reply or the error.
 */
public class MobileRechargeEvent {

    private final MobileRechargeResponse response;

    public MobileRechargeEvent(MobileRechargeResponse response) {
        this.response = response;
    }

    public MobileRechargeResponse getResponse() {
        return response;
    }
}
