package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse;

/**
 * Posted on the bus with the national billers fetched.
 */
public class RetFetchBillNationalEvent {

    private final RetFetchBillNationalResponse response;

    public RetFetchBillNationalEvent(RetFetchBillNationalResponse response) {
        this.response = response;
    }

    public RetFetchBillNationalResponse getResponse() {
        return response;
    }
}
