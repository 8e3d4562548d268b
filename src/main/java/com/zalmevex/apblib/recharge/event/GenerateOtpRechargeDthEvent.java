package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Posted with the result of asking for the customer's OTP before a DTH recharge.
 */
public class GenerateOtpRechargeDthEvent {

    private final GenerateOTPResponse response;

    public GenerateOtpRechargeDthEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
