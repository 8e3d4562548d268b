package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.EsignProfileResponse;

/**
 * Posted on the bus with the result of the request: its EsignProfileResponse.
 */
public class EsignProfileEvent {

    private final EsignProfileResponse response;

    public EsignProfileEvent(EsignProfileResponse response) {
        this.response = response;
    }

    public EsignProfileResponse getResponse() {
        return response;
    }
}
