package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.CustomerDetailResponse;

/**
 * Posted on the bus with the result of the request: its CustomerDetailResponse.
 */
public class CustomerDetailEvent {

    private final CustomerDetailResponse response;

    public CustomerDetailEvent(CustomerDetailResponse response) {
        this.response = response;
    }

    public CustomerDetailResponse getResponse() {
        return response;
    }
}
