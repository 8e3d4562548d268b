package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.ValidateCustResponse;

/**
 * Posted on the bus with the result of the ValidateCustomer call: the response, which holds either the
 * parsed reply or the error.
 */
public class ValidateCustomerEvent {

    private final ValidateCustResponse response;

    public ValidateCustomerEvent(ValidateCustResponse response) {
        this.response = response;
    }

    public ValidateCustResponse getResponse() {
        return response;
    }
}
