package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetFetchBillStateResponse;

/**
 * Posted on the bus with the state-wise billers fetched.
 */
public class RetFetchBillStateEvent {

    private final RetFetchBillStateResponse response;

    public RetFetchBillStateEvent(RetFetchBillStateResponse response) {
        this.response = response;
    }

    public RetFetchBillStateResponse getResponse() {
        return response;
    }
}
