package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;

/**
 * Posted on the bus with the result of the GenerateOtp call: the response, which holds either the
 * parsed reply or the error.
 */
public class GenerateOtpEvent {

    private final GenerateOTPResponse response;

    public GenerateOtpEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
