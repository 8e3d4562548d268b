/*
 * Flat, final holder of twelve string fields: status, message, interaction id, operation type, OTP
 * type and value, the mobileNo, selectedMsisdn, registeredMsisdn and number values, a connection
 * count, and lob. Every field defaults to "", so each getter returns empty text instead of null
 * until its setter runs.
 */
package com.zalmevex.cocp.data.model;

public final class OrderDetailsUpdateResponseData {

    private String interactionId = "";
    private String message = "";
    /**
     * status and message are free text; no set of allowed values is enforced here.
     */
    private String status = "";
    private String mobileNo = "";
    private String operationType = "";
    private String otpType = "";
    /**
     * Shares several field names with OtpCocpRequestBean (otp, otpType, operationType,
     * selectedMsisdn, lob), but this class copies nothing from it.
     */
    private String otp = "";
    private String selectedMsisdn = "";
    private String registeredMsisdn = "";
    /**
     * The count is kept as text, so callers must parse it themselves and handle "" when it is
     * unset.
     */
    private String numberofConnection = "";
    /**
     * Stored separately from mobileNo, selectedMsisdn and registeredMsisdn, and each of these is
     * read and written independently.
     */
    private String number = "";
    private String lob = "";

    public final String getInteractionId() {
        return this.interactionId;
    }

    public final String getLob() {
        return this.lob;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getNumberofConnection() {
        return this.numberofConnection;
    }

    public final String getOperationType() {
        return this.operationType;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getOtpType() {
        return this.otpType;
    }

    public final String getRegisteredMsisdn() {
        return this.registeredMsisdn;
    }

    public final String getSelectedMsisdn() {
        return this.selectedMsisdn;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Setters assign as given, so a null argument replaces the empty default and the getter then
     * returns null.
     */
    public final void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public final void setLob(String lob) {
        this.lob = lob;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setNumberofConnection(String numberofConnection) {
        this.numberofConnection = numberofConnection;
    }

    public final void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    public final void setRegisteredMsisdn(String registeredMsisdn) {
        this.registeredMsisdn = registeredMsisdn;
    }

    public final void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
