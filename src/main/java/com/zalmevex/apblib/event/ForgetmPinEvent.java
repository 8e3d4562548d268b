package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.ForgetmPinResponse;

/**
 * Posted on the bus with the result of the request: its ForgetmPinResponse.
 */
public class ForgetmPinEvent {

    private final ForgetmPinResponse response;

    public ForgetmPinEvent(ForgetmPinResponse response) {
        this.response = response;
    }

    public ForgetmPinResponse getResponse() {
        return response;
    }
}
