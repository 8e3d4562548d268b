package com.garnerex.retailer.feature.training.event;

import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * Posted on the bus with the result of the training call.
 */
public class RetailerCertificateEmailEvent {

    private final APBCommonResponse<?> response;

    public RetailerCertificateEmailEvent(APBCommonResponse<?> response) {
        this.response = response;
    }

    public APBCommonResponse<?> getResponse() {
        return response;
    }
}
