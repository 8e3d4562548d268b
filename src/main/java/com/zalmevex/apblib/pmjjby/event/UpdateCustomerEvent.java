package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.UpdateCustomerResponse;

/**
 * Posted on the bus with the result of the UpdateCustomer call: the response, which holds either the
 * parsed reply or the error.
 */
public class UpdateCustomerEvent {

    private final UpdateCustomerResponse response;

    public UpdateCustomerEvent(UpdateCustomerResponse response) {
        this.response = response;
    }

    public UpdateCustomerResponse getResponse() {
        return response;
    }
}
