/*
 * Holds a GetRetchargeAmountResultResponse for subscribers. The class and the response are spelled
 * differently (RetCharge and Retcharge), so a search must match both spellings.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.GetRetchargeAmountResultResponse;

/**
 * Posted on the bus with the GetRetchargeAmountResultResponse of the call.
 */
public class GetRetChargeAmountResultEvent {

    private GetRetchargeAmountResultResponse response;

    public GetRetChargeAmountResultEvent(GetRetchargeAmountResultResponse response) {
        this.response = response;
    }

    public GetRetchargeAmountResultResponse getResponse() {
        return response;
    }

    public void setResponse(GetRetchargeAmountResultResponse response) {
        this.response = response;
    }
}
