package com.android.postpaid_jk.customForm.beans.aadhaar;

/**
 * None of these fields has an accessor, so only reflection-based code can fill or read them.
 */
public class CompanyGroupBean {
    private String groupCode;
    private String groupId;
    private String groupName;
}
