package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetPayBillResponse;

/**
 * Posted on the bus with the result of a bill payment from the summary.
 */
public class RetPayBillEvent {

    private final RetPayBillResponse response;

    public RetPayBillEvent(RetPayBillResponse response) {
        this.response = response;
    }

    public RetPayBillResponse getResponse() {
        return response;
    }
}
