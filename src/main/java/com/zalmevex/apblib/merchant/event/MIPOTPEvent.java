package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MIPOTPResponse;

/**
 * Posted on the bus with the result of the MIPOTP call: the response, which holds either the
 * parsed reply or the error.
 */
public class MIPOTPEvent {

    private final MIPOTPResponse response;

    public MIPOTPEvent(MIPOTPResponse response) {
        this.response = response;
    }

    public MIPOTPResponse getResponse() {
        return response;
    }
}
