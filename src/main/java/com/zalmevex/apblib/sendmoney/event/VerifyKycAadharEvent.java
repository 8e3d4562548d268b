package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyKycAadharResponse;

/**
 * Posted on the bus with the result of the VerifyKycAadhar call: the response, which holds either the
 * parsed reply or the error.
 */
public class VerifyKycAadharEvent {

    private final VerifyKycAadharResponse response;

    public VerifyKycAadharEvent(VerifyKycAadharResponse response) {
        this.response = response;
    }

    public VerifyKycAadharResponse getResponse() {
        return response;
    }
}
