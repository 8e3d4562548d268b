package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * Key made of a group object and a companyId string. It defines no equals or hashCode of its own,
 * so two instances compare by identity.
 */
public class CompanyPKBean implements Serializable {
	private GroupBean groupId;
	private String companyId;
	
	
	/**
	 * This will return the CompanyId value.
	 * <p>
	 * This method will return the Company Id value.
	 */
	public String getCompanyId() {
		return companyId;
	}
	public GroupBean getGroupId() {
		return groupId;
	}
	
	
	/**
	 * This will set the CompanyId value.
	 * <p>
	 * This method will set the Company Id value.
	 * 
	 */
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setGroupId(GroupBean groupId) {
		this.groupId = groupId;
	}
}
