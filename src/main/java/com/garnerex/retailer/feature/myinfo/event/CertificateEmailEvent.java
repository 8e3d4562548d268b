/*
 * Carries a CertificateEmailResponse through the Otto bus to @Subscribe methods taking this type;
 * the response is stored as passed and may be replaced later.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.CertificateEmailResponse;

/**
 * Posted on the bus with the CertificateEmailResponse of the call.
 */
public class CertificateEmailEvent {

    private CertificateEmailResponse response;

    public CertificateEmailEvent(CertificateEmailResponse response) {
        this.response = response;
    }

    public CertificateEmailResponse getResponse() {
        return response;
    }

    public void setResponse(CertificateEmailResponse response) {
        this.response = response;
    }
}
