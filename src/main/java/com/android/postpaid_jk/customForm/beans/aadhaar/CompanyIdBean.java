package com.android.postpaid_jk.customForm.beans.aadhaar;

/**
 * Used as the id of CompanyByGroupBean; filled from the JSON response by reflection (Gson).
 */
public class CompanyIdBean {
    private CompanyGroupBean groupId;
    private String companyId;

    public CompanyGroupBean getGroupId() {
        return groupId;
    }
}
