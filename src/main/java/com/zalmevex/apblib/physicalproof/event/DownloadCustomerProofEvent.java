/*
 * Wraps a DownloadCustomerProofResponse in a separate event class. Otto delivers events by
 * parameter type, so subscribers to this class receive only download results and never AuthEvent.
 */
package com.zalmevex.apblib.physicalproof.event;

import com.zalmevex.apblib.physicalproof.response.DownloadCustomerProofResponse;

public final class DownloadCustomerProofEvent {
    private DownloadCustomerProofResponse response;

    public DownloadCustomerProofEvent(DownloadCustomerProofResponse response) {
        this.response = response;
    }

    public final DownloadCustomerProofResponse getResponse() {
        return this.response;
    }

    public final void setResponse(DownloadCustomerProofResponse response) {
        this.response = response;
    }
}
