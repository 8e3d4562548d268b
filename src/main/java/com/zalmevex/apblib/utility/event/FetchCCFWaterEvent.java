/*
 * Wraps a FetchCCFResponse so it can be delivered as a single event object. The response can be
 * replaced after construction through setResponse.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchCCFResponse;

public final class FetchCCFWaterEvent {

    private FetchCCFResponse response;

    public FetchCCFWaterEvent(FetchCCFResponse response) {
        this.response = response;
    }

    public final FetchCCFResponse getResponse() {
        return this.response;
    }

    public final void setResponse(FetchCCFResponse response) {
        this.response = response;
    }
}
