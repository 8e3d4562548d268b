package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * Posted on the bus with the result of the DTHRechargeEnableCheck call: the response, which holds either the
 * parsed reply or the error.
 */
public class DTHRechargeEnableCheckEvent {

    private final APBCommonResponse response;

    public DTHRechargeEnableCheckEvent(APBCommonResponse response) {
        this.response = response;
    }

    public APBCommonResponse getResponse() {
        return response;
    }
}
