package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Posted with the result of asking for the customer's OTP before a landline recharge.
 */
public class GenerateOtpRechargeLandlineEvent {

    private final GenerateOTPResponse response;

    public GenerateOtpRechargeLandlineEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
