package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;

/**
 * Posted on the bus with the result of the PmjjByPayment call: the response, which holds either the
 * parsed reply or the error.
 */
public class PmjjByPaymentEvent {

    private final APBPaymentResponse response;

    public PmjjByPaymentEvent(APBPaymentResponse response) {
        this.response = response;
    }

    public APBPaymentResponse getResponse() {
        return response;
    }
}
