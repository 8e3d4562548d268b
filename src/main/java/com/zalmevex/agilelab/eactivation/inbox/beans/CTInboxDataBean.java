/*
 * One inbox entry: the request id, the login and mobile numbers it belongs to, a purchase order
 * number, its creation time, a status and the error or success text.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

public class CTInboxDataBean {

    private String id;
    private String loginId;
    private String mobileNo;
    private String alternateMobileNo;
    private String purchaseOrderNumber;
    /**
     * This is a boxed Long, so an absent time stays null. Unboxing it into a long without a null
     * check throws NullPointerException.
     */
    private Long creationTime;
    /**
     * The status is free text, not an enum, so any value it is given is kept as it is.
     */
    private String status;
    /**
     * error, errorResponse and successResponse are three separate strings. Nothing here keeps only
     * one of them set, so a reader must decide which one to trust.
     */
    private String error;
    private String errorResponse;
    private String successResponse;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAlternateMobileNo() {
        return alternateMobileNo;
    }

    public void setAlternateMobileNo(String alternateMobileNo) {
        this.alternateMobileNo = alternateMobileNo;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(String errorResponse) {
        this.errorResponse = errorResponse;
    }

    public String getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(String successResponse) {
        this.successResponse = successResponse;
    }

}
