package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.SkipTrainingResponse;

/**
 * Posted on the bus with the result of SkipTrainingTask.
 */
public class SkipTrainingEvent {

    private final SkipTrainingResponse response;

    public SkipTrainingEvent(SkipTrainingResponse response) {
        this.response = response;
    }

    public SkipTrainingResponse getResponse() {
        return response;
    }
}
