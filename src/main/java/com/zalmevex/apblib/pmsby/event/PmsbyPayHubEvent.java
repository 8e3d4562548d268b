/*
 * Bus event carrying one pay-hub response. PmsbyInitiatePaymentTask posts it on success and on
 * error, so subscribers read either outcome from the same wrapper.
 */
package com.zalmevex.apblib.pmsby.event;

import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse;

public final class PmsbyPayHubEvent {
    private PmsbyPayHubResponse pmsbyPayHubResponse;

    public PmsbyPayHubEvent(PmsbyPayHubResponse pmsbyPayHubResponse) {
        this.pmsbyPayHubResponse = pmsbyPayHubResponse;
    }

    public final PmsbyPayHubResponse getPmsbyPayHubResponse() {
        return pmsbyPayHubResponse;
    }

    public final void setPmsbyPayHubResponse(PmsbyPayHubResponse pmsbyPayHubResponse) {
        this.pmsbyPayHubResponse = pmsbyPayHubResponse;
    }
}
