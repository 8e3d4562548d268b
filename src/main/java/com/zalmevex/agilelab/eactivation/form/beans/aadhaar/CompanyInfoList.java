/*
 * Wraps the found rows in one list field, which is null until set. Callers must check for null as
 * well as for an empty list.
 */
package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

import java.util.List;

/**
 * The companies a corporate search found.
 */
public class CompanyInfoList {

    private List<CompanyInfo> companyInfo;

    public List<CompanyInfo> getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(List<CompanyInfo> companyInfo) {
        this.companyInfo = companyInfo;
    }
}
