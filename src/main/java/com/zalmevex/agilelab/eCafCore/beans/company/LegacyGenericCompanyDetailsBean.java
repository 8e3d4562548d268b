/*
 * Pairs a LegacyCompanyCustomerBean with its organization bean; unlike GenericCompanyDetailsBean
 * it extends no base class, so it carries nothing from BaseResponseBean.
 */
package com.zalmevex.agilelab.eCafCore.beans.company;

public class LegacyGenericCompanyDetailsBean{

    private LegacyCompanyCustomerBean customer;
    private CompanyOrganizationBean organizationName;

    public LegacyCompanyCustomerBean getCustomer() {
        return customer;
    }

    public CompanyOrganizationBean getOrganizationName() {
        return organizationName;
    }

    public void setCustomer(LegacyCompanyCustomerBean customer) {
        this.customer = customer;
    }

    public void setOrganizationName(CompanyOrganizationBean organizationName) {
        this.organizationName = organizationName;
    }

}
