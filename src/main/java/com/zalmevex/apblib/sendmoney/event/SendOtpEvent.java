package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendOtpResponse;

/**
 * Posted on the bus with the result of the SendOtp call: the response, which holds either the
 * parsed reply or the error.
 */
public class SendOtpEvent {

    private final SendOtpResponse response;

    public SendOtpEvent(SendOtpResponse response) {
        this.response = response;
    }

    public SendOtpResponse getResponse() {
        return response;
    }
}
