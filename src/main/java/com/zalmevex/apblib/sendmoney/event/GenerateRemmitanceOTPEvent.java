package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Posted on the bus with the result of the GenerateRemmitanceOTP call: the response, which holds either the
 * parsed reply or the error.
 */
public class GenerateRemmitanceOTPEvent {

    private final GenerateOTPResponse response;

    public GenerateRemmitanceOTPEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
