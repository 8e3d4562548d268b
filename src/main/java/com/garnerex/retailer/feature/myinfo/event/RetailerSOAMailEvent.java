package com.garnerex.retailer.feature.myinfo.event;

import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * Posted on the bus with the APBCommonResponse of the call.
 */
public class RetailerSOAMailEvent {

    private APBCommonResponse<?> response;

    public RetailerSOAMailEvent(APBCommonResponse<?> response) {
        this.response = response;
    }

    public APBCommonResponse<?> getResponse() {
        return response;
    }

    public void setResponse(APBCommonResponse<?> response) {
        this.response = response;
    }
}
