package com.garnerex.retailer.feature.myinfo.event;

import com.zalmevex.apblib.response.MetaResponse;

/**
 * Posted on the bus with the MetaResponse of the call.
 */
public class RetailerTDSMailEvent {

    private MetaResponse response;

    public RetailerTDSMailEvent(MetaResponse response) {
        this.response = response;
    }

    public MetaResponse getResponse() {
        return response;
    }

    public void setResponse(MetaResponse response) {
        this.response = response;
    }
}
