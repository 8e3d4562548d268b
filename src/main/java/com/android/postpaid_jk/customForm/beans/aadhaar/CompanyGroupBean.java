package com.android.postpaid_jk.customForm.beans.aadhaar;

/**
 * Filled from the JSON response by reflection (Gson); the screens read it through the getters.
 */
public class CompanyGroupBean {
    private String groupCode;
    private String groupId;
    private String groupName;

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }
}
