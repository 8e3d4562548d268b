package com.garnerex.retailer.feature.training.event;

import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * Posted on the bus with the result of the training call.
 */
public class DownloadCertificateEvent {

    private final APBCommonResponse<?> response;

    public DownloadCertificateEvent(APBCommonResponse<?> response) {
        this.response = response;
    }

    public APBCommonResponse<?> getResponse() {
        return response;
    }
}
