/*
 * Its type ties it to the OTP step: it holds a ForgetPasswordOtpResponse, and both the constructor
 * and the setter accept null without checking.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.ForgetPasswordOtpResponse;

/**
 * Posted on the bus with the ForgetPasswordOtpResponse of the call.
 */
public class ForgetPasswordEvent {

    private ForgetPasswordOtpResponse response;

    public ForgetPasswordEvent(ForgetPasswordOtpResponse response) {
        this.response = response;
    }

    public ForgetPasswordOtpResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetPasswordOtpResponse response) {
        this.response = response;
    }
}
