package com.zalmevex.apblib.event;

import com.garnerex.retailer.feature.login.response.TimeStampResponse;

/**
 * Posted on the bus with the result of the request: its TimeStampResponse.
 */
public class CashoutTimeStampEvent {

    private final TimeStampResponse response;

    public CashoutTimeStampEvent(TimeStampResponse response) {
        this.response = response;
    }

    public TimeStampResponse getResponse() {
        return response;
    }
}
