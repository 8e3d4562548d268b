package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.ValidateMpinResponse;

/**
 * Posted on the bus with the result of the ValidateMpin call: the response, which holds either the
 * parsed reply or the error.
 */
public class ValidateMpinEvent {

    private final ValidateMpinResponse response;

    public ValidateMpinEvent(ValidateMpinResponse response) {
        this.response = response;
    }

    public ValidateMpinResponse getResponse() {
        return response;
    }
}
