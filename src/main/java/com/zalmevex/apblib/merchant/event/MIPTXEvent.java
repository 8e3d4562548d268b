package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MIPTXResponse;

/**
 * Posted on the bus with the result of the MIPTX call: the response, which holds either the
 * parsed reply or the error.
 */
public class MIPTXEvent {

    private final MIPTXResponse response;

    public MIPTXEvent(MIPTXResponse response) {
        this.response = response;
    }

    public MIPTXResponse getResponse() {
        return response;
    }
}
