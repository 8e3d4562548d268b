/*
 * Receives either a BMDEligibilityResponse or an error message string.
 */
package com.zalmevex.agilelab.ekyc.repo.model;

public interface BMDEligibilityFlowListener {
    public void onEligibilityResponse(BMDEligibilityResponse response);

    public void onEligibilityErrorResponse(String error);
}
