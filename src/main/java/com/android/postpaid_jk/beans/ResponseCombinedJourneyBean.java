/*
 * Adds a ResponseCombinedJourney under successResponse to the BaseESLResponse fields; with no
 * setter here, it stays null until filled.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of the combined journey validation.
 */
public class ResponseCombinedJourneyBean extends BaseESLResponse {

    private ResponseCombinedJourney successResponse;

    public ResponseCombinedJourney getSuccessResponse() {
        return successResponse;
    }
}
