/*
 * Wraps a RetPayBillResponse so it can be delivered as a single event object. The response can be
 * replaced after construction through setResponse.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetPayBillResponse;

public final class PayBillWaterEvent {

    private RetPayBillResponse response;

    public PayBillWaterEvent(RetPayBillResponse response) {
        this.response = response;
    }

    public final RetPayBillResponse getResponse() {
        return this.response;
    }

    public final void setResponse(RetPayBillResponse response) {
        this.response = response;
    }
}
