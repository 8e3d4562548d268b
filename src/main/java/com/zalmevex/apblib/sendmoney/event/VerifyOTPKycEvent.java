package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyOTPKycResponse;

/**
 * Posted on the bus with the result of the VerifyOTPKyc call: the response, which holds either the
 * parsed reply or the error.
 */
public class VerifyOTPKycEvent {

    private final VerifyOTPKycResponse response;

    public VerifyOTPKycEvent(VerifyOTPKycResponse response) {
        this.response = response;
    }

    public VerifyOTPKycResponse getResponse() {
        return response;
    }
}
