/*
 * Holds the fields of an OTP-related request as a mutable bean: phone numbers, store, app,
 * operation and journey details, location, an OTP value and a nested ID that pairs an interaction
 * id with an OTP type. It adds no behaviour beyond ResponseData. Every setter stores its argument
 * unchanged and every getter returns it, with no validation, so callers can fill the fields in any
 * order before handing the object on. Unset String fields stay null and unset boolean flags stay
 * false.
 */
package com.zalmevex.agilelabs.prepaid.model.otpwrapper;

import com.library.applicationcontroller.network.bean.ResponseData;

public class OtpRequestBean extends ResponseData {


    /**
     * Read through isNewFlow() and written through setNewFlow(); false until set.
     */
    private boolean isNewFlow;
    private String msisdn;
    private String deviceMsisdn;
    private String storeId;
    private String appName;
    private String operationType;
    private String otp;
    private String circle;
    private String customerName;
    /**
     * Coordinates are kept as Strings, so no numeric range or format is checked here and any text
     * the caller supplies is stored as is.
     */
    private String longitude;
    private String latitude;

    /**
     * The getter and setter for the isJK10 flag use get/set naming rather than the is-prefix that
     * isNewFlow uses; the field is declared below them, which Java allows.
     */
    public boolean getJK10() {
        return isJK10;
    }

    public void setJK10(boolean JK10) {
        isJK10 = JK10;
    }

    private boolean isJK10;
    /**
     * Null until setId is called, and getId returns null in that case.
     */
    private ID id;



    private String journeyType;


    private String productType;

    private String posCircleCode;
    private String selectedMsisdn;


    /**
     * Static nested, so it can be built without an OtpRequestBean instance; its only constructor
     * needs both values, though either may be null.
     */
    public static class ID {
        /**
         * Package-private fields, so classes in this package can read them directly as well as
         * through the getters.
         */
        String interactionId;
        String otpType;

        public ID(String interactionId, String otpType) {
            this.interactionId = interactionId;
            this.otpType = otpType;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public String getOtpType() {
            return otpType;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public void setOtpType(String otpType) {
            this.otpType = otpType;
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getCircle() {
        return circle;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeviceMsisdn() {
        return deviceMsisdn;
    }

    public ID getId() {
        return id;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOtp() {
        return otp;
    }

    public String getPosCircleCode() {
        return posCircleCode;
    }

    public String getProductType() {
        return productType;
    }

    public String getSelectedMsisdn() {
        return selectedMsisdn;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isNewFlow() {
        return isNewFlow;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeviceMsisdn(String deviceMsisdn) {
        this.deviceMsisdn = deviceMsisdn;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNewFlow(boolean newFlow) {
        isNewFlow = newFlow;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPosCircleCode(String posCircleCode) {
        this.posCircleCode = posCircleCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
