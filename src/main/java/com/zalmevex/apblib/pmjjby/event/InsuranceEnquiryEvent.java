package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.InsuranceEnquiryResponse;

/**
 * Posted on the bus with the result of the InsuranceEnquiry call: the response, which holds either the
 * parsed reply or the error.
 */
public class InsuranceEnquiryEvent {

    private final InsuranceEnquiryResponse response;

    public InsuranceEnquiryEvent(InsuranceEnquiryResponse response) {
        this.response = response;
    }

    public InsuranceEnquiryResponse getResponse() {
        return response;
    }
}
