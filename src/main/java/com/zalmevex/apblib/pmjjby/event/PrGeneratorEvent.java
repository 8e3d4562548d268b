package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.PrGeneratorResponse;

/**
 * Posted on the bus with the result of the PrGenerator call: the response, which holds either the
 * parsed reply or the error.
 */
public class PrGeneratorEvent {

    private final PrGeneratorResponse response;

    public PrGeneratorEvent(PrGeneratorResponse response) {
        this.response = response;
    }

    public PrGeneratorResponse getResponse() {
        return response;
    }
}
