package com.android.postpaid_jk.customForm.beans.aadhaar;

/**
 * Used as the id of CompanyByGroupBean. It has no accessors, so it is filled only by reflection.
 */
public class CompanyIdBean {
    private CompanyGroupBean groupId;
    private String companyId;
}
