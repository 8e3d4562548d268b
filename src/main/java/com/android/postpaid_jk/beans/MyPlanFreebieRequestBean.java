/*
 * Request object whose six String fields callers fill through setters before it is used. No setter
 * checks its input, so null or empty values are kept as given, and a field that is never set stays
 * null.
 */
package com.android.postpaid_jk.beans;

/**
 * Request of the freebies of a MyPlan bill plan.
 */
public class MyPlanFreebieRequestBean {

    private String requestType;
    private String custType;
    private String custClass;
    private String billPlanId;
    /**
     * The account number and location code are Strings, not numbers, so leading zeros are kept
     * exactly as passed in.
     */
    private String accNum;
    private String locationCode;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getCustClass() {
        return custClass;
    }

    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public String getBillPlanId() {
        return billPlanId;
    }

    public void setBillPlanId(String billPlanId) {
        this.billPlanId = billPlanId;
    }

    public String getAccNum() {
        return accNum;
    }

    public void setAccNum(String accNum) {
        this.accNum = accNum;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
}
