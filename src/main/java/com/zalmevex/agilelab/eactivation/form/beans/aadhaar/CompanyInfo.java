/*
 * One company row, flattened: the company's id, code and name beside its group's id, code and
 * name. All six are strings that stay null until set.
 */
package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

public class CompanyInfo {

    /**
     * Unlike CompanyBean, the company id here is a plain string with no key object.
     */
    private String companyId;
    private String companyCode;
    private String companyName;
    /**
     * The group fields sit on each row, so companies in one group repeat the same group values.
     */
    private String groupId;
    private String groupCode;
    private String groupName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
