package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.UpdateBeneResponse;

/**
 * Posted on the bus with the result of the UpdateBene call: the response, which holds either the
 * parsed reply or the error.
 */
public class UpdateBeneEvent {

    private final UpdateBeneResponse response;

    public UpdateBeneEvent(UpdateBeneResponse response) {
        this.response = response;
    }

    public UpdateBeneResponse getResponse() {
        return response;
    }
}
