/*
 * Single-field holder for the confirm step's reply. Subscribers read it through getResponse, and
 * because setResponse can replace it, they see whatever value was set last.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.ForgetPasswordConfirmResponse;

/**
 * Posted on the bus with the ForgetPasswordConfirmResponse of the call.
 */
public class ForgetPasswordConfirmEvent {

    private ForgetPasswordConfirmResponse response;

    public ForgetPasswordConfirmEvent(ForgetPasswordConfirmResponse response) {
        this.response = response;
    }

    public ForgetPasswordConfirmResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetPasswordConfirmResponse response) {
        this.response = response;
    }
}
