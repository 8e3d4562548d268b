/*
 * Response bean pairing a company customer with its organization bean, on top of what it inherits
 * from BaseResponseBean.
 */
package com.zalmevex.agilelab.eCafCore.beans.company;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class GenericCompanyDetailsBean extends BaseResponseBean {

    private CompanyCustomerBean coipCustomer;
    /**
     * Holds a CompanyOrganizationBean object rather than text, null until setOrganizationName is
     * called.
     */
    private CompanyOrganizationBean organizationName;

    public CompanyCustomerBean getCoipCustomer() {
        return coipCustomer;
    }

    public CompanyOrganizationBean getOrganizationName() {
        return organizationName;
    }

    public void setCoipCustomer(CompanyCustomerBean coipCustomer) {
        this.coipCustomer = coipCustomer;
    }

    public void setOrganizationName(CompanyOrganizationBean organizationName) {
        this.organizationName = organizationName;
    }

}
