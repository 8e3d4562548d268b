package com.garnerex.utilities.feature.refund.event;

import com.garnerex.utilities.feature.refund.response.RefundResponse;

/**
 * Posted on the bus with the result of the Refund call: the response, which holds either the
 * parsed reply or the error.
 */
public class RefundEvent {

    private final RefundResponse response;

    public RefundEvent(RefundResponse response) {
        this.response = response;
    }

    public RefundResponse getResponse() {
        return response;
    }
}
