package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Posted on the bus with the result of the request: its GenerateOTPResponse.
 */
public class GenerateOTPUtilityGEvent {

    private final GenerateOTPResponse response;

    public GenerateOTPUtilityGEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
