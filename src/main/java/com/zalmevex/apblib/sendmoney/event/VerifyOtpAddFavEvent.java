package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyOtpAddFavResponse;

/**
 * Posted on the bus with the result of the VerifyOtpAddFav call: the response, which holds either the
 * parsed reply or the error.
 */
public class VerifyOtpAddFavEvent {

    private final VerifyOtpAddFavResponse response;

    public VerifyOtpAddFavEvent(VerifyOtpAddFavResponse response) {
        this.response = response;
    }

    public VerifyOtpAddFavResponse getResponse() {
        return response;
    }
}
