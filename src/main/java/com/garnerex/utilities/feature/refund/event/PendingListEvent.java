package com.garnerex.utilities.feature.refund.event;

import com.garnerex.utilities.feature.refund.response.PendingListResponse;

/**
 * Posted on the bus with a page of the utility transaction history (or the error that stopped it).
 */
public class PendingListEvent {

    private final PendingListResponse response;

    public PendingListEvent(PendingListResponse response) {
        this.response = response;
    }

    public PendingListResponse getResponse() {
        return response;
    }
}
