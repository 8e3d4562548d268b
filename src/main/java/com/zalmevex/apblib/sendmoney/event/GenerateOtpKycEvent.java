package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.GenerateOtpKycResponse;

/**
 * Posted on the bus with the result of the GenerateOtpKyc call: the response, which holds either the
 * parsed reply or the error.
 */
public class GenerateOtpKycEvent {

    private final GenerateOtpKycResponse response;

    public GenerateOtpKycEvent(GenerateOtpKycResponse response) {
        this.response = response;
    }

    public GenerateOtpKycResponse getResponse() {
        return response;
    }
}
