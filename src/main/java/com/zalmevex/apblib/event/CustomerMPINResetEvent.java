package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.CustomerMPINResetResponse;

/**
 * Posted on the bus with the result of the request: its CustomerMPINResetResponse.
 */
public class CustomerMPINResetEvent {

    private final CustomerMPINResetResponse response;

    public CustomerMPINResetEvent(CustomerMPINResetResponse response) {
        this.response = response;
    }

    public CustomerMPINResetResponse getResponse() {
        return response;
    }
}
