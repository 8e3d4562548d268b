/*
 * The counterpart of PostUpgradeConsentEvent: this one carries a GetUpgradeConsentResponse and the
 * other a PostUpgradeConsentResponse. Each keeps its response in a mutable field.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.GetUpgradeConsentResponse;

/**
 * Posted on the bus with the GetUpgradeConsentResponse of the call.
 */
public class UpgradeConsentEvent {

    private GetUpgradeConsentResponse response;

    public UpgradeConsentEvent(GetUpgradeConsentResponse response) {
        this.response = response;
    }

    public GetUpgradeConsentResponse getResponse() {
        return response;
    }

    public void setResponse(GetUpgradeConsentResponse response) {
        this.response = response;
    }
}
