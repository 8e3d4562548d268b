package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.SignUpOtpResponse;

/**
 * Posted on the bus with the SignUpOtpResponse of the call.
 */
public class SignUpOtpEvent {

    private SignUpOtpResponse response;

    public SignUpOtpEvent(SignUpOtpResponse response) {
        this.response = response;
    }

    public SignUpOtpResponse getResponse() {
        return response;
    }

    public void setResponse(SignUpOtpResponse response) {
        this.response = response;
    }
}
