/*
 * Maps the "subOrderAttributes" object of one sub-order in the order-details response. Its values
 * are mostly strings, plus a nested Address and one Boolean flag. Gson fills the fields by their
 * @SerializedName keys. Each accessor reads or replaces a single field without any check, so keys
 * missing from the payload stay null.
 */
package com.android.postpaid_jk.homes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SubOrderAttributes implements Serializable {

    public SubOrderAttributes() {
    }

    /**
     * Nested object. Gson builds an Address from it, and it is null when the key is absent.
     */
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("activationCharge")
    @Expose
    private String activationCharge;
    @SerializedName("alternateNumber")
    @Expose
    private String alternateNumber;
    /**
     * The amount, the charge and the rental values are all strings, so arithmetic on them needs
     * explicit parsing by the caller, which must also handle null and text that is not a number.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("bandwidth")
    @Expose
    private String bandwidth;
    @SerializedName("billPlanQuota")
    @Expose
    private String billPlanQuota;
    @SerializedName("billPlanRental")
    @Expose
    private String billPlanRental;
    @SerializedName("circleId")
    @Expose
    private String circleId;
    @SerializedName("dslLdapPlanId")
    @Expose
    private String dslLdapPlanId;
    @SerializedName("iccid")
    @Expose
    private String iccid;
    /**
     * The coordinates are kept as strings, exactly as sent. Turning them into numbers is left to
     * the caller.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("neName")
    @Expose
    private String neName;
    @SerializedName("parentMsisdn")
    @Expose
    private String parentMsisdn;
    @SerializedName("rsu")
    @Expose
    private String rsu;
    @SerializedName("saWatchId")
    @Expose
    private String saWatchId;
    @SerializedName("schemeId")
    @Expose
    private String schemeId;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    /**
     * The Java field and the JSON key are both spelled "tarrifPlan". The mapping depends only on
     * the annotation string, so renaming the field alone keeps deserialization working.
     */
    @SerializedName("tarrifPlan")
    @Expose
    private String tarrifPlan;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("viewId")
    @Expose
    private String viewId;
    /**
     * A Boolean wrapper rather than a primitive, so a missing "isArp" key leaves it null instead
     * of false.
     */
    @SerializedName("isArp")
    @Expose
    private Boolean isArp;

    public final Address getAddress() {
        return address;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final String getActivationCharge() {
        return activationCharge;
    }

    public final void setActivationCharge(String activationCharge) {
        this.activationCharge = activationCharge;
    }

    public final String getAlternateNumber() {
        return alternateNumber;
    }

    public final void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getBandwidth() {
        return bandwidth;
    }

    public final void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }

    public final String getBillPlanQuota() {
        return billPlanQuota;
    }

    public final void setBillPlanQuota(String billPlanQuota) {
        this.billPlanQuota = billPlanQuota;
    }

    public final String getBillPlanRental() {
        return billPlanRental;
    }

    public final void setBillPlanRental(String billPlanRental) {
        this.billPlanRental = billPlanRental;
    }

    public final String getCircleId() {
        return circleId;
    }

    public final void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public final String getDslLdapPlanId() {
        return dslLdapPlanId;
    }

    public final void setDslLdapPlanId(String dslLdapPlanId) {
        this.dslLdapPlanId = dslLdapPlanId;
    }

    public final String getIccid() {
        return iccid;
    }

    public final void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getNeName() {
        return neName;
    }

    public final void setNeName(String neName) {
        this.neName = neName;
    }

    public final String getParentMsisdn() {
        return parentMsisdn;
    }

    public final void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }

    public final String getRsu() {
        return rsu;
    }

    public final void setRsu(String rsu) {
        this.rsu = rsu;
    }

    public final String getSaWatchId() {
        return saWatchId;
    }

    public final void setSaWatchId(String saWatchId) {
        this.saWatchId = saWatchId;
    }

    public final String getSchemeId() {
        return schemeId;
    }

    public final void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public final String getStoreId() {
        return storeId;
    }

    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public final String getTarrifPlan() {
        return tarrifPlan;
    }

    public final void setTarrifPlan(String tarrifPlan) {
        this.tarrifPlan = tarrifPlan;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getViewId() {
        return viewId;
    }

    public final void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Returns the wrapper as stored. Code that unboxes it to a boolean throws a
     * NullPointerException when the key was absent, so compare with Boolean.TRUE or check for null
     * first.
     */
    public final Boolean isArp() {
        return isArp;
    }

    /**
     * The setter is named setArp, but Gson reads and writes the field directly, so the JSON key
     * remains "isArp" no matter what the accessors are called.
     */
    public final void setArp(Boolean arp) {
        isArp = arp;
    }

}
