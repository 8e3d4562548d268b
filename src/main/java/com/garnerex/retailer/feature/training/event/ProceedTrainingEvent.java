package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.ProceedTrainingResponse;

/**
 * Posted on the bus with the result of ProceedTrainingTask.
 */
public class ProceedTrainingEvent {

    private final ProceedTrainingResponse response;

    public ProceedTrainingEvent(ProceedTrainingResponse response) {
        this.response = response;
    }

    public ProceedTrainingResponse getResponse() {
        return response;
    }
}
