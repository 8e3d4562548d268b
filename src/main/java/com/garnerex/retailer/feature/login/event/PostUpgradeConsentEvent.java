/*
 * The bus routes events by class, so handlers for this reply subscribe to this type. It stores one
 * PostUpgradeConsentResponse, which the setter can replace and which may be null.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.PostUpgradeConsentResponse;

/**
 * Posted on the bus with the PostUpgradeConsentResponse of the call.
 */
public class PostUpgradeConsentEvent {

    private PostUpgradeConsentResponse response;

    public PostUpgradeConsentEvent(PostUpgradeConsentResponse response) {
        this.response = response;
    }

    public PostUpgradeConsentResponse getResponse() {
        return response;
    }

    public void setResponse(PostUpgradeConsentResponse response) {
        this.response = response;
    }
}
