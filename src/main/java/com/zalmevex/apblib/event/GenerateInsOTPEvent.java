package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.meta.MetaResponse;

/**
 * Posted on the bus with the result of the GenerateInsOTP call: the response, which holds either the
 * parsed reply or the error.
 */
public class GenerateInsOTPEvent {

    private final MetaResponse response;

    public GenerateInsOTPEvent(MetaResponse response) {
        this.response = response;
    }

    public MetaResponse getResponse() {
        return response;
    }
}
