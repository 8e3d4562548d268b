/*
 * Keeps three independent strings with getters and setters. Nothing links groupId to companyId, so
 * a caller has to set both to keep a company paired with its group; any field left unset reads
 * null.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

/**
 * A company found by name: its id, group id and name.
 */
public class CompanyByNameBean {

    private String companyId;
    private String groupId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
