package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.FetchProfileResponse;

/**
 * Posted on the bus with the result of the FetchProfile call: the response, which holds either the
 * parsed reply or the error.
 */
public class FetchProfileEvent {

    private final FetchProfileResponse response;

    public FetchProfileEvent(FetchProfileResponse response) {
        this.response = response;
    }

    public FetchProfileResponse getResponse() {
        return response;
    }
}
