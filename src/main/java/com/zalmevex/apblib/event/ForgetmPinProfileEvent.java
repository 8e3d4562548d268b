package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.ForgetmPinResponse;

/**
 * Posted with the result of an mPIN regeneration asked for from the profile screen. It is a type
 * of its own so that only the profile screen, not the other ForgetmPinEvent subscribers, handles
 * it.
 */
public class ForgetmPinProfileEvent {

    private final ForgetmPinResponse response;

    public ForgetmPinProfileEvent(ForgetmPinResponse response) {
        this.response = response;
    }

    public ForgetmPinResponse getResponse() {
        return response;
    }
}
