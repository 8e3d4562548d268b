/*
 * Mutable holder for a company customer's address, class, type, segments and account ids, read
 * through GenericCompanyDetailsBean.getCoipCustomer. Unlike LegacyCompanyCustomerBean, which nests
 * billing and parent account data in a CompanyCustomerAccountBean, it keeps billingAccountId and
 * parentAccountId as plain strings on the customer itself. Setters store values as given with no
 * checks, so null or empty values pass straight through.
 */
package com.zalmevex.agilelab.eCafCore.beans.company;

public class CompanyCustomerBean{

    /**
     * Stored by reference, so later changes to the passed address bean show through getAddress.
     */
    private CompanyAddressBean address;
    private String billingAccountId;
    private String classification;
    private String custValue;
    private String customerClass;
    private String customerClassId;
    private String customerType;
    /**
     * Holds only the parent account's id, not a nested parent account bean as the legacy form
     * does.
     */
    private String parentAccountId;
    /**
     * partySegment and segment are separate fields; setting one leaves the other unchanged.
     */
    private String partySegment;
    private String segment;

    public CompanyAddressBean getAddress() {
        return address;
    }

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public String getClassification() {
        return classification;
    }

    public String getCustValue() {
        return custValue;
    }

    public String getCustomerClass() {
        return customerClass;
    }

    public String getCustomerClassId() {
        return customerClassId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getParentAccountId() {
        return parentAccountId;
    }

    public String getPartySegment() {
        return partySegment;
    }

    public String getSegment() {
        return segment;
    }

    public void setAddress(CompanyAddressBean address) {
        this.address = address;
    }

    public void setBillingAccountId(String billingAccountId) {
        this.billingAccountId = billingAccountId;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    public void setCustomerClass(String customerClass) {
        this.customerClass = customerClass;
    }

    public void setCustomerClassId(String customerClassId) {
        this.customerClassId = customerClassId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setParentAccountId(String parentAccountId) {
        this.parentAccountId = parentAccountId;
    }

    public void setPartySegment(String partySegment) {
        this.partySegment = partySegment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }


}
