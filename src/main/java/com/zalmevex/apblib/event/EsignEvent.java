package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.EsignResponse;

/**
 * Posted on the bus with the result of the request: its EsignResponse.
 */
public class EsignEvent {

    private final EsignResponse response;

    public EsignEvent(EsignResponse response) {
        this.response = response;
    }

    public EsignResponse getResponse() {
        return response;
    }
}
