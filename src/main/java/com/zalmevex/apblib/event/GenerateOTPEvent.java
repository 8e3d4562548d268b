package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Posted on the bus with the result of the request: its GenerateOTPResponse.
 */
public class GenerateOTPEvent {

    private final GenerateOTPResponse response;

    public GenerateOTPEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
