package com.zalmevex.apblib.apy.event;

import com.zalmevex.apblib.apy.response.ApyCurtainRaiserResponse;

/**
 * Posted on the bus with the result of the ApyCurtainRaiser call: the response, which holds either the
 * parsed reply or the error.
 */
public class ApyCurtainRaiserEvent {

    private final ApyCurtainRaiserResponse response;

    public ApyCurtainRaiserEvent(ApyCurtainRaiserResponse response) {
        this.response = response;
    }

    public ApyCurtainRaiserResponse getResponse() {
        return response;
    }
}
