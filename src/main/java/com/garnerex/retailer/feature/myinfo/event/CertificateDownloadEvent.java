/*
 * Carries a CertificateDownloadResponse through the Otto bus; Otto hands the event to @Subscribe
 * methods whose parameter has this type, and the held response may be swapped through the setter.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.CertificateDownloadResponse;

/**
 * Posted on the bus with the CertificateDownloadResponse of the call.
 */
public class CertificateDownloadEvent {

    private CertificateDownloadResponse response;

    public CertificateDownloadEvent(CertificateDownloadResponse response) {
        this.response = response;
    }

    public CertificateDownloadResponse getResponse() {
        return response;
    }

    public void setResponse(CertificateDownloadResponse response) {
        this.response = response;
    }
}
