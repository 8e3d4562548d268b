package com.garnerex.utilities.feature.refund.event;

import com.garnerex.utilities.feature.refund.response.PendingListResponse;

/**
 * Posted on the bus with a page of the recharge transaction history (or the error that stopped it).
 */
public class PendingListRechargeEvent {

    private final PendingListResponse response;

    public PendingListRechargeEvent(PendingListResponse response) {
        this.response = response;
    }

    public PendingListResponse getResponse() {
        return response;
    }
}
