package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.SubmitTrainingResponse;

/**
 * Posted on the bus with the result of SubmitTrainingTask.
 */
public class SubmitTrainingEvent {

    private final SubmitTrainingResponse response;

    public SubmitTrainingEvent(SubmitTrainingResponse response) {
        this.response = response;
    }

    public SubmitTrainingResponse getResponse() {
        return response;
    }
}
