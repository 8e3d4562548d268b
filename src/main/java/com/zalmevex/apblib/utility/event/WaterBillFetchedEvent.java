/*
 * Wraps a FetchBillResponse so it can be delivered as a single event object. The response can be
 * replaced after construction through setResponse.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchBillResponse;

public final class WaterBillFetchedEvent {

    private FetchBillResponse response;

    public WaterBillFetchedEvent(FetchBillResponse response) {
        this.response = response;
    }

    public final FetchBillResponse getResponse() {
        return this.response;
    }

    public final void setResponse(FetchBillResponse response) {
        this.response = response;
    }
}
