/*
 * Wraps a CommissionDetailResponse so Otto can route it by type to matching @Subscribe methods;
 * the constructor stores the response as passed, null included.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.CommissionDetailResponse;

/**
 * Posted on the bus with the CommissionDetailResponse of the call.
 */
public class CommissionDetailEvent {

    private CommissionDetailResponse response;

    public CommissionDetailEvent(CommissionDetailResponse response) {
        this.response = response;
    }

    public CommissionDetailResponse getResponse() {
        return response;
    }

    public void setResponse(CommissionDetailResponse response) {
        this.response = response;
    }
}
