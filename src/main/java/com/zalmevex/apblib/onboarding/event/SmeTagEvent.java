package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.SmeTagResponse;

/**
 * Posted on the bus with the result of the SmeTag call: the response, which holds either the
 * parsed reply or the error.
 */
public class SmeTagEvent {

    private final SmeTagResponse response;

    public SmeTagEvent(SmeTagResponse response) {
        this.response = response;
    }

    public SmeTagResponse getResponse() {
        return response;
    }
}
