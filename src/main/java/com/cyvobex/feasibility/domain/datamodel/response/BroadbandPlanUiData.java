/*
 * Mutable UI holder pairing one broadband plan with its list of plan details and an expanded flag.
 * It has no logic of its own; callers set and read the three values directly.
 */
package com.cyvobex.feasibility.domain.datamodel.response;

import java.util.ArrayList;

public final class BroadbandPlanUiData{
    private BroadbandData.BroadbandPlan broadbandPlan;
    private ArrayList<PlanDetails> planDetails;

    public final BroadbandData.BroadbandPlan getBroadbandPlan() {
        return this.broadbandPlan;
    }

    public final ArrayList<PlanDetails> getPlanDetails() {
        return this.planDetails;
    }

    /**
     * Reads a plain flag, false until setExpanded is called.
     */
    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public final void setBroadbandPlan(BroadbandData.BroadbandPlan broadbandPlan) {
        this.broadbandPlan = broadbandPlan;
    }

    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public final void setPlanDetails(ArrayList<PlanDetails> planDetails) {
        this.planDetails = planDetails;
    }

    /**
     * Declared after the accessors but is a normal instance field, defaulting to false.
     */
    private boolean isExpanded;
}
