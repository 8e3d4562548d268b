package com.android.postpaid_jk.customForm.beans.aadhaar;

/**
 * Filled from the JSON response by reflection (Gson); the screens read it through the getters.
 */
public class CompanyByGroupBean {
    private String companyCode;
    private String companyName;
    private CompanyIdBean id;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public CompanyIdBean getId() {
        return id;
    }
}
