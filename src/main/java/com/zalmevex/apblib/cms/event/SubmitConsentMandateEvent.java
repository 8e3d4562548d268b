package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.debitmandate.response.SubmitConsentMandateResponse;

/**
 * Posted on the bus with the result of the SubmitConsentMandate call: the response, which holds either the
 * parsed reply or the error.
 */
public class SubmitConsentMandateEvent {

    private final SubmitConsentMandateResponse response;

    public SubmitConsentMandateEvent(SubmitConsentMandateResponse response) {
        this.response = response;
    }

    public SubmitConsentMandateResponse getResponse() {
        return response;
    }
}
