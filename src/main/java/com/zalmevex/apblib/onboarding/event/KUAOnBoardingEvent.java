package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.KUAOnBoardingResponse;

/**
 * Posted on the bus with the result of the KUAOnBoarding call: the response, which holds either the
 * parsed reply or the error.
 */
public class KUAOnBoardingEvent {

    private final KUAOnBoardingResponse response;

    public KUAOnBoardingEvent(KUAOnBoardingResponse response) {
        this.response = response;
    }

    public KUAOnBoardingResponse getResponse() {
        return response;
    }
}
