/*
 * Bundles six strings: the activation MSISDN, child and parent mobile numbers, child and customer
 * names, and a plan charge. OtpRequestBean carries one as its messageTemplateFillers field. The
 * class only stores and returns these values with no checks, so any of them may be null.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

public class MessageTemplateFiller {
    /**
     * Each field stays null until its setter runs.
     */
    private String activationMsisdn;
    private String childMobile;
    private String childName;
    private String customerName;
    private String parentMobile;
    private String planCharge;

    public String getActivationMsisdn() {
        return activationMsisdn;
    }

    public String getChildMobile() {
        return childMobile;
    }

    public String getChildName() {
        return childName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public String getPlanCharge() {
        return planCharge;
    }

    public void setActivationMsisdn(String activationMsisdn) {
        this.activationMsisdn = activationMsisdn;
    }

    public void setChildMobile(String childMobile) {
        this.childMobile = childMobile;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public void setPlanCharge(String planCharge) {
        this.planCharge = planCharge;
    }
}
