/*
 * Maps one entry of the order-details "subOrderList" array. It holds the sub-order's id, type,
 * lob, msisdn and plan values, plus a nested SubOrderAttributes with the address and the charges.
 * Gson builds the nested object from the "subOrderAttributes" key, and the accessors then read or
 * replace each field directly.
 */
package com.android.postpaid_jk.homes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SubOrderList implements Serializable {

    public SubOrderList() {
    }

    /**
     * Null when the entry has no "subOrderAttributes" key, so code that reaches the address or the
     * amounts must check this first.
     */
    @SerializedName("subOrderAttributes")
    @Expose
    private SubOrderAttributes subOrderAttributes;
    @SerializedName("lob")
    @Expose
    private String lob;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    /**
     * The plan id and plan name are separate strings. Nothing here ties them to each other or to
     * the tariff value inside the attributes.
     */
    @SerializedName("planId")
    @Expose
    private String planId;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("subOrderId")
    @Expose
    private String subOrderId;
    @SerializedName("subOrderType")
    @Expose
    private String subOrderType;

    /**
     * Returns the stored attributes object itself, so changes made through it change this
     * sub-order.
     */
    public final SubOrderAttributes getSubOrderAttributes() {
        return subOrderAttributes;
    }

    public final void setSubOrderAttributes(SubOrderAttributes subOrderAttributes) {
        this.subOrderAttributes = subOrderAttributes;
    }

    public final String getLob() {
        return lob;
    }

    public final void setLob(String lob) {
        this.lob = lob;
    }

    public final String getMsisdn() {
        return msisdn;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final String getPlanId() {
        return planId;
    }

    public final void setPlanId(String planId) {
        this.planId = planId;
    }

    public final String getPlanName() {
        return planName;
    }

    public final void setPlanName(String planName) {
        this.planName = planName;
    }

    public final String getSubOrderId() {
        return subOrderId;
    }

    public final void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public final String getSubOrderType() {
        return subOrderType;
    }

    public final void setSubOrderType(String subOrderType) {
        this.subOrderType = subOrderType;
    }

}
