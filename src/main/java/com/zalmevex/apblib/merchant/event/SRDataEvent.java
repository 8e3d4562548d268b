package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.SRDataResponse;

/**
 * Posted on the bus with the result of the SRData call: the response, which holds either the
 * parsed reply or the error.
 */
public class SRDataEvent {

    private final SRDataResponse response;

    public SRDataEvent(SRDataResponse response) {
        this.response = response;
    }

    public SRDataResponse getResponse() {
        return response;
    }
}
