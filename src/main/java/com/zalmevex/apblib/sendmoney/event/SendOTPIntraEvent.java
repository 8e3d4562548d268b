package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse;

/**
 * Posted on the bus with the result of the SendOTPIntra call: the response, which holds either the
 * parsed reply or the error.
 */
public class SendOTPIntraEvent {

    private final SendOTPIntraResponse response;

    public SendOTPIntraEvent(SendOTPIntraResponse response) {
        this.response = response;
    }

    public SendOTPIntraResponse getResponse() {
        return response;
    }
}
