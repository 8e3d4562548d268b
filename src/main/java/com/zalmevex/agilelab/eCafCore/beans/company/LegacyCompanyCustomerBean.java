/*
 * Mutable holder for a company customer in nested form: address, classification, class, type and
 * party segment sit on the bean, while billing account id, segment and parent account sit in the
 * CompanyCustomerAccountBean under customerAccount. LegacyGenericCompanyDetailsBean holds it as
 * its customer. No values are checked or copied.
 */
package com.zalmevex.agilelab.eCafCore.beans.company;

public class LegacyCompanyCustomerBean {

    private CompanyAddressBean address;
    private String classification;
    /**
     * The billing account id is reached only through this bean, so a null customerAccount must be
     * handled before calling getBillingAccountId.
     */
    private CompanyCustomerAccountBean customerAccount;
    private String customerClass;
    private String customerClassId;
    private String customerType;
    /**
     * Identification data is a separate bean, null until setIdentification is called.
     */
    private CompanyCustomerIdentificationBean identification;
    /**
     * Only partySegment is here; the plain segment lives in customerAccount.
     */
    private String partySegment;

    public CompanyAddressBean getAddress() {
        return address;
    }

    public String getClassification() {
        return classification;
    }

    public CompanyCustomerAccountBean getCustomerAccount() {
        return customerAccount;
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

    public CompanyCustomerIdentificationBean getIdentification() {
        return identification;
    }

    public String getPartySegment() {
        return partySegment;
    }

    public void setAddress(CompanyAddressBean address) {
        this.address = address;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCustomerAccount(CompanyCustomerAccountBean customerAccount) {
        this.customerAccount = customerAccount;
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

    public void setIdentification(CompanyCustomerIdentificationBean identification) {
        this.identification = identification;
    }

    public void setPartySegment(String partySegment) {
        this.partySegment = partySegment;
    }
}
