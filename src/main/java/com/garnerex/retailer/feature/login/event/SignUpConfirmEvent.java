/*
 * Delivers a SignUpConfirmResponse. Its own class keeps sign-up confirmations apart from
 * ForgetPasswordConfirmEvent on the bus.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.SignUpConfirmResponse;

/**
 * Posted on the bus with the SignUpConfirmResponse of the call.
 */
public class SignUpConfirmEvent {

    private SignUpConfirmResponse response;

    public SignUpConfirmEvent(SignUpConfirmResponse response) {
        this.response = response;
    }

    public SignUpConfirmResponse getResponse() {
        return response;
    }

    public void setResponse(SignUpConfirmResponse response) {
        this.response = response;
    }
}
