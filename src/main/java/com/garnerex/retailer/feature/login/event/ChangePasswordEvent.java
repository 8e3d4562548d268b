/*
 * Carries one ChangePasswordResponse to subscribers. The constructor sets it and the setter may
 * swap it, and a null response is stored without any check.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.ChangePasswordResponse;

/**
 * Posted on the bus with the ChangePasswordResponse of the call.
 */
public class ChangePasswordEvent {

    private ChangePasswordResponse response;

    public ChangePasswordEvent(ChangePasswordResponse response) {
        this.response = response;
    }

    public ChangePasswordResponse getResponse() {
        return response;
    }

    public void setResponse(ChangePasswordResponse response) {
        this.response = response;
    }
}
