package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;

/**
 * Posted on the bus with the result of the GenerateCmsOtp call: the response, which holds either the
 * parsed reply or the error.
 */
public class GenerateCmsOtpEvent {

    private final GenerateInsOTPResponse response;

    public GenerateCmsOtpEvent(GenerateInsOTPResponse response) {
        this.response = response;
    }

    public GenerateInsOTPResponse getResponse() {
        return response;
    }
}
