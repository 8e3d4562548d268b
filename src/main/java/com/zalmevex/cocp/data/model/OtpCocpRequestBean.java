/*
 * Final, mutable request bean that carries an OTP together with the msisdn values involved
 * (msisdn, selectedMsisdn, deviceMsisdn, childMsisdn). It also holds customer and child names,
 * plan name and charge, store id, latitude and longitude, operation type, lob, a nested IDCocp and
 * a map of template fillers. No field has a default, so every getter returns null until its setter
 * runs.
 */
package com.zalmevex.cocp.data.model;

import java.util.HashMap;

public final class OtpCocpRequestBean {


    private String childMsisdn;
    private String childName;
    private String customerName;
    private String deviceMsisdn;
    /**
     * The nested IDCocp holds its own msisdn and OTP type, while this bean keeps a separate
     * msisdn, and nothing here keeps the two in step.
     */
    private IDCocp id;
    /**
     * Latitude and longitude are stored as text, with no parsing or range check.
     */
    private String latitude;
    private String lob;
    private String longitude;
    /**
     * Declared as HashMap rather than Map, so callers must pass a HashMap. The getter returns the
     * stored map itself, so edits made through it change this bean.
     */
    private HashMap<String, String> messageTemplateFillers;
    private String msisdn;
    private String operationType;
    /**
     * The OTP value is held as a plain string alongside the otpType kept in the nested id.
     */
    private String otp;
    /**
     * The charge is text, so any number or currency format is left to whoever sets and reads it.
     */
    private String planCharge;
    private String planName;
    private String selectedMsisdn;
    private String storeId;

    public final String getChildMsisdn() {
        return this.childMsisdn;
    }

    public final String getChildName() {
        return this.childName;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getDeviceMsisdn() {
        return this.deviceMsisdn;
    }

    public final IDCocp getId() {
        return this.id;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLob() {
        return this.lob;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final HashMap<String, String> getMessageTemplateFillers() {
        return this.messageTemplateFillers;
    }

    public final String getMsisdn() {
        return this.msisdn;
    }

    public final String getOperationType() {
        return this.operationType;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getPlanCharge() {
        return this.planCharge;
    }

    public final String getPlanName() {
        return this.planName;
    }

    public final String getSelectedMsisdn() {
        return this.selectedMsisdn;
    }

    public final String getStoreId() {
        return this.storeId;
    }

    public final void setChildMsisdn(String childMsisdn) {
        this.childMsisdn = childMsisdn;
    }

    public final void setChildName(String childName) {
        this.childName = childName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setDeviceMsisdn(String deviceMsisdn) {
        this.deviceMsisdn = deviceMsisdn;
    }

    public final void setId(IDCocp id) {
        this.id = id;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLob(String lob) {
        this.lob = lob;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Stores the caller's map reference, so later changes the caller makes to that map are visible
     * through this bean.
     */
    public final void setMessageTemplateFillers(HashMap<String, String> messageTemplateFillers) {
        this.messageTemplateFillers = messageTemplateFillers;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setPlanCharge(String planCharge) {
        this.planCharge = planCharge;
    }

    public final void setPlanName(String planName) {
        this.planName = planName;
    }

    public final void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }

    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
