package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Posted with the result of asking for the customer's OTP before a mobile recharge.
 */
public class GenerateOtpRechargeMobileEvent {

    private final GenerateOTPResponse response;

    public GenerateOtpRechargeMobileEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
