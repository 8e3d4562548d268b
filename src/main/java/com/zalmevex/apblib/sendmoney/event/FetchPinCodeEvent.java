package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchPinCodeResponse;

/**
 * Posted on the bus with the result of the FetchPinCode call: the response, which holds either the
 * parsed reply or the error.
 */
public class FetchPinCodeEvent {

    private final FetchPinCodeResponse response;

    public FetchPinCodeEvent(FetchPinCodeResponse response) {
        this.response = response;
    }

    public FetchPinCodeResponse getResponse() {
        return response;
    }
}
