package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchBillResponse;

/**
 * Posted on the bus with the result of an electricity bill fetch.
 */
public class FetchBillElectricityEvent {

    private final FetchBillResponse response;

    public FetchBillElectricityEvent(FetchBillResponse response) {
        this.response = response;
    }

    public FetchBillResponse getResponse() {
        return response;
    }
}
