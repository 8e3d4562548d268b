package com.garnerex.retailer.feature.training.event;

import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * Posted on the bus with the result of the training call.
 */
public class SubmitAnswerEvent {

    private final APBCommonResponse<?> response;

    public SubmitAnswerEvent(APBCommonResponse<?> response) {
        this.response = response;
    }

    public APBCommonResponse<?> getResponse() {
        return response;
    }
}
