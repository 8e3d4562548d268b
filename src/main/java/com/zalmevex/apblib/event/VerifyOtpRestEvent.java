package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.VerifyOtpRestResponse;

/**
 * Posted on the bus with the result of the VerifyOtpRest call: the response, which holds either the
 * parsed reply or the error.
 */
public class VerifyOtpRestEvent {

    private final VerifyOtpRestResponse response;

    public VerifyOtpRestEvent(VerifyOtpRestResponse response) {
        this.response = response;
    }

    public VerifyOtpRestResponse getResponse() {
        return response;
    }
}
