package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.LoginUserResponse;

/**
 * Posted on the bus with the LoginUserResponse of the call.
 */
public class LoginUserOtpEvent {

    private LoginUserResponse response;

    public LoginUserOtpEvent(LoginUserResponse response) {
        this.response = response;
    }

    public LoginUserResponse getResponse() {
        return response;
    }

    public void setResponse(LoginUserResponse response) {
        this.response = response;
    }
}
