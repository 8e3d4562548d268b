package com.zalmevex.apblib.customer.event;

import com.zalmevex.apblib.customer.response.CustomerSOAResponse;

/**
 * Posted on the bus with the result of a statement of account request.
 */
public class CustomerSOAEvent {

    private final CustomerSOAResponse response;

    public CustomerSOAEvent(CustomerSOAResponse response) {
        this.response = response;
    }

    public CustomerSOAResponse getResponse() {
        return response;
    }
}
