/*
 * Maps the plan payload: a bill plan, lists of boosters and freebies, and a flow type string.
 */
package com.android.postpaid_jk.homes.model;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PlanBean implements Serializable {

    public PlanBean() {

    }

    /**
     * Boosters, freebies and flowType have getters but no setters, so their values come only from
     * deserialization, or from reflection.
     */
    @SerializedName("boosters")
    @Expose
    private List<MyPlanBoosterBean> boosters;
    @SerializedName("freebies")
    @Expose
    private List<MyPlanFreebieBean> freebies;
    @SerializedName("billPlan")
    @Expose
    private MyPlanBean billPlan;
    @SerializedName("flowType")
    @Expose
    private String flowType;

    public final List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    public final List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    public final MyPlanBean getBillPlan() {
        return billPlan;
    }

    /**
     * The bill plan is the only part that callers can replace after the response has been parsed.
     */
    public final void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    public final String getFlowType() {
        return flowType;
    }
}
