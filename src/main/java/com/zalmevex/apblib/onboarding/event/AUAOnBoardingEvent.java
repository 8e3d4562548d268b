package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.AUAOnBoardingResponse;

/**
 * Posted on the bus with the result of the AUAOnBoarding call: the response, which holds either the
 * parsed reply or the error.
 */
public class AUAOnBoardingEvent {

    private final AUAOnBoardingResponse response;

    public AUAOnBoardingEvent(AUAOnBoardingResponse response) {
        this.response = response;
    }

    public AUAOnBoardingResponse getResponse() {
        return response;
    }
}
