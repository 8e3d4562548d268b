package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.CustomerKycResponse;

/**
 * Posted on the bus with the result of the CustomerKyc call: the response, which holds either the
 * parsed reply or the error.
 */
public class CustomerKycEvent {

    private final CustomerKycResponse response;

    public CustomerKycEvent(CustomerKycResponse response) {
        this.response = response;
    }

    public CustomerKycResponse getResponse() {
        return response;
    }
}
