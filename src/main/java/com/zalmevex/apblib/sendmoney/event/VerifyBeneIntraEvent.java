package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyBeneIntraResponse;

/**
 * Posted on the bus with the result of the VerifyBeneIntra call: the response, which holds either the
 * parsed reply or the error.
 */
public class VerifyBeneIntraEvent {

    private final VerifyBeneIntraResponse response;

    public VerifyBeneIntraEvent(VerifyBeneIntraResponse response) {
        this.response = response;
    }

    public VerifyBeneIntraResponse getResponse() {
        return response;
    }
}
