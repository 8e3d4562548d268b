package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.CustomerCersaiResponse;

/**
 * Posted on the bus with the result of the CustomerCersai call: the response, which holds either the
 * parsed reply or the error.
 */
public class CustomerCersaiEvent {

    private final CustomerCersaiResponse response;

    public CustomerCersaiEvent(CustomerCersaiResponse response) {
        this.response = response;
    }

    public CustomerCersaiResponse getResponse() {
        return response;
    }
}
