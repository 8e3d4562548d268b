package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.RegisterCustomerResponse;

/**
 * Posted on the bus with the result of the RegisterCustomer call: the response, which holds either the
 * parsed reply or the error.
 */
public class RegisterCustomerEvent {

    private final RegisterCustomerResponse response;

    public RegisterCustomerEvent(RegisterCustomerResponse response) {
        this.response = response;
    }

    public RegisterCustomerResponse getResponse() {
        return response;
    }
}
