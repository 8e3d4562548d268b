/*
 * Carries an interaction id, a lob value and a posOnboardingInteractionId through plain getters
 * and setters, on top of whatever BaseESLResponse supplies.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ValidatePosImageRequestBean extends BaseESLResponse {
    /**
     * These fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    String interactionId;
    String lob;
    String posOnboardingInteractionId;

    public String getInteractionId() {
        return interactionId;
    }

    public String getLob() {
        return lob;
    }

    public String getPosOnboardingInteractionId() {
        return posOnboardingInteractionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setPosOnboardingInteractionId(String posOnboardingInteractionId) {
        this.posOnboardingInteractionId = posOnboardingInteractionId;
    }
}
