/*
 * Wraps a RetFetchBillNationalResponse so it can be delivered as a single event object. The
 * constructor sets the response, and setResponse can later replace it.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse;

public final class FetchWaterBillEvent {

    private RetFetchBillNationalResponse response;

    public FetchWaterBillEvent(RetFetchBillNationalResponse response) {
        this.response = response;
    }

    public final RetFetchBillNationalResponse getResponse() {
        return this.response;
    }

    public final void setResponse(RetFetchBillNationalResponse response) {
        this.response = response;
    }
}
