/*
 * Serializable pair of a group code and a group name with plain getters and setters. Both read
 * null until set, and no format is checked.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class GroupBean implements Serializable {

    private String groupCode;
    private String groupName;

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
