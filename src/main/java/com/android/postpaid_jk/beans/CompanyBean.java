/*
 * Serializable company record holding a composite key of type CompanyPKBean, the company code and
 * name, and the code and name of the group it belongs to. Each field is reached through a plain
 * getter and setter that stores or returns it as given.
 */
package com.android.postpaid_jk.beans;


import com.zalmevex.agilelab.eactivation.beans.CompanyPKBean;
import java.io.Serializable;

public class CompanyBean implements Serializable {

    /**
     * Serializing a CompanyBean with id set also needs CompanyPKBean to be Serializable, otherwise
     * writeObject throws NotSerializableException.
     */
    private CompanyPKBean id;
    private String companyCode;
    private String companyName;
    private String groupCode;
    private String groupName;

    public CompanyPKBean getId() {
        return id;
    }

    public void setId(CompanyPKBean id) {
        this.id = id;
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
