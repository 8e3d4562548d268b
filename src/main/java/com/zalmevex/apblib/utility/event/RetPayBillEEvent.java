package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetPayBillResponse;

/**
 * Posted on the bus with the result of an electricity bill payment.
 */
public class RetPayBillEEvent {

    private final RetPayBillResponse response;

    public RetPayBillEEvent(RetPayBillResponse response) {
        this.response = response;
    }

    public RetPayBillResponse getResponse() {
        return response;
    }
}
