/*
 * Mutable holder for a customer's billing account id, segment and parent account;
 * LegacyCompanyCustomerBean nests it as customerAccount.
 */
package com.zalmevex.agilelab.eCafCore.beans.company;

public class CompanyCustomerAccountBean {

    private String billingAccountId;
    /**
     * Kept by reference and null until setParentAccount is called, so callers reading through it
     * must check for null.
     */
    private CompanyCustomerParentAccountBean parentAccount;
    private String segment;

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public CompanyCustomerParentAccountBean getParentAccount() {
        return parentAccount;
    }

    public String getSegment() {
        return segment;
    }

    public void setBillingAccountId(String billingAccountId) {
        this.billingAccountId = billingAccountId;
    }

    public void setParentAccount(CompanyCustomerParentAccountBean parentAccount) {
        this.parentAccount = parentAccount;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

}
