/*
 * Maps the plan call's JSON, in which the payload sits under "successResponse", not under "result"
 * as in the other response classes, and is read as a PlanBean.
 */
package com.android.postpaid_jk.homes.model;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HomesPlanResponse extends BaseESLResponse implements Serializable {

    public HomesPlanResponse() {

    }

    @SerializedName("successResponse")
    @Expose
    private PlanBean successResponse;

    /**
     * Null when "successResponse" is missing from the payload.
     */
    public final PlanBean getSuccessResponse() {
        return successResponse;
    }

    public final void setSuccessResponse(PlanBean successResponse) {
        this.successResponse = successResponse;
    }
}
