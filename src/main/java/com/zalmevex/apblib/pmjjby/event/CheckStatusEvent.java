package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.CheckStatusResponse;

/**
 * Posted on the bus with the result of the CheckStatus call: the response, which holds either the
 * parsed reply or the error.
 */
public class CheckStatusEvent {

    private final CheckStatusResponse response;

    public CheckStatusEvent(CheckStatusResponse response) {
        this.response = response;
    }

    public CheckStatusResponse getResponse() {
        return response;
    }
}
