package com.garnerex.retailer.feature.helpsupport.sr.event;

import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;

/**
 * Holds a FetchModeCasesResponse as an event payload; the setter lets it be replaced after
 * construction.
 */
public class FetchModeCasesEvent {

    private FetchModeCasesResponse response;

    public FetchModeCasesEvent(FetchModeCasesResponse response) {
        this.response = response;
    }

    public FetchModeCasesResponse getResponse() {
        return response;
    }

    public void setResponse(FetchModeCasesResponse response) {
        this.response = response;
    }
}
