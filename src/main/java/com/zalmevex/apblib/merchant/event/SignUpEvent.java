package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.SRRaiseResponse;

/**
 * Posted on the bus with the result of the SignUp call: the response, which holds either the
 * parsed reply or the error.
 */
public class SignUpEvent {

    private final SRRaiseResponse response;

    public SignUpEvent(SRRaiseResponse response) {
        this.response = response;
    }

    public SRRaiseResponse getResponse() {
        return response;
    }
}
