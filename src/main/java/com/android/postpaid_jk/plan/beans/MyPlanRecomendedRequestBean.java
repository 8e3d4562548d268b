/*
 * Carries four string fields, each with a plain getter and setter and no validation. Every field
 * is null until set.
 */
package com.android.postpaid_jk.plan.beans;

/**
 * Request of the recommended MyPlan plans of a customer account.
 */
public class MyPlanRecomendedRequestBean {

    private String requestType;
    private String planType;
    private String customerAccountID;
    /**
     * parentMsisdn is stored as text, so leading zeros or a plus sign are kept; no format check is
     * made.
     */
    private String parentMsisdn;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getCustomerAccountID() {
        return customerAccountID;
    }

    public void setCustomerAccountID(String customerAccountID) {
        this.customerAccountID = customerAccountID;
    }

    public String getParentMsisdn() {
        return parentMsisdn;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }
}
