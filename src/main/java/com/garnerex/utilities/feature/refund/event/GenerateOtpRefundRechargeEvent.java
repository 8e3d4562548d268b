package com.garnerex.utilities.feature.refund.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Posted with the result of asking for the customer's OTP before a recharge is refunded.
 */
public class GenerateOtpRefundRechargeEvent {

    private final GenerateOTPResponse response;

    public GenerateOtpRefundRechargeEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
