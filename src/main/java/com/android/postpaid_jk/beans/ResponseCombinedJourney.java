package com.android.postpaid_jk.beans;

/**
 * Whether the connection may continue in a combined journey.
 */
public class ResponseCombinedJourney {

    private Boolean combinedJourney;

    public Boolean getCombinedJourney() {
        return combinedJourney;
    }
}
