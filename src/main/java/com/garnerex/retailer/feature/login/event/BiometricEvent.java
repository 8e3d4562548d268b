package com.garnerex.retailer.feature.login.event;

/**
 * Posted on the bus with the BiometricResponse of the call.
 */
public class BiometricEvent {

    private BiometricResponse response;

    public BiometricEvent(BiometricResponse response) {
        this.response = response;
    }

    public BiometricResponse getResponse() {
        return response;
    }

    public void setResponse(BiometricResponse response) {
        this.response = response;
    }
}
