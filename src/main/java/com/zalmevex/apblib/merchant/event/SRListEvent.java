package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.SRListResponse;

/**
 * Posted on the bus with the result of the SRList call: the response, which holds either the
 * parsed reply or the error.
 */
public class SRListEvent {

    private final SRListResponse response;

    public SRListEvent(SRListResponse response) {
        this.response = response;
    }

    public SRListResponse getResponse() {
        return response;
    }
}
