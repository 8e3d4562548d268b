package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.CustomerDetailResponse;

/**
 * Posted on the bus with the result of the CustomerDetail call: the response, which holds either the
 * parsed reply or the error.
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
