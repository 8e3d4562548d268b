package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOtpRestResponse;

/**
 * Posted on the bus with the result of the GenerateOtpRest call: the response, which holds either the
 * parsed reply or the error.
 */
public class GenerateOtpRestEvent {

    private final GenerateOtpRestResponse response;

    public GenerateOtpRestEvent(GenerateOtpRestResponse response) {
        this.response = response;
    }

    public GenerateOtpRestResponse getResponse() {
        return response;
    }
}
