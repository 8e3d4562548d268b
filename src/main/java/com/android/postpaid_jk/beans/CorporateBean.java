/*
 * Holds the corporate side of a customer: the company master record, the company name and id type,
 * the department and designation, the party type and class, the line of business, the parent
 * account, the customer account id and the group segment. Every getter and setter here only
 * returns or stores its field, so nothing is derived or validated in this class.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * Serializable corporate details. Serializing an instance with compMasterBean set also requires
 * CompanyBean to be serializable, otherwise NotSerializableException is thrown.
 */
public class CorporateBean implements Serializable{
	/**
	 * Held by reference, so setCompMasterBean and getCompMasterBean share one CompanyBean, and
	 * changes made to it elsewhere show up here.
	 */
	private CompanyBean compMasterBean;
	private String companyName;
	private String companyIdType;
	private String department;
	private String designation;
	private String partyType;
	private String lob;
	private String parentAccountNumber;
	private String partyClass;
	private String partyClassId;
	/**
	 * All identifiers and codes here are plain Strings with no format check, so empty or padded
	 * values are kept as given.
	 */
	private String customerAccountId;
	/**
	 * The code and its description are set and read separately, and nothing keeps them in step, so
	 * set both together when either changes.
	 */
	private String groupSegmentCode;
	private String groupSegmentDescp;
	public CompanyBean getCompMasterBean() {
		return compMasterBean;
	}
	public String getCompanyIdType() {
		return companyIdType;
	}
	
	public String getCompanyName() {
		return companyName;
	}
	
	public String getCustomerAccountId() {
		return customerAccountId;
	}
	public String getDepartment() {
		return department;
	}
	public String getDesignation() {
		return designation;
	}
	public String getGroupSegmentCode() {
		return groupSegmentCode;
	}
	public String getGroupSegmentDescp() {
		return groupSegmentDescp;
	}
	public String getLob() {
		return lob;
	}
	public String getParentAccountNumber() {
		return parentAccountNumber;
	}
	public String getPartyClass() {
		return partyClass;
	}
	
	public String getPartyType() {
		return partyType;
	}
	
	
	/**
	 * Accepts null, which also drops the company record from any later serialization of this
	 * object.
	 */
	public void setCompMasterBean(CompanyBean compMasterBean) {
		this.compMasterBean = compMasterBean;
	}
	public void setCompanyIdType(String companyIdType) {
		this.companyIdType = companyIdType;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCustomerAccountId(String customerAccountId) {
		this.customerAccountId = customerAccountId;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public void setDesignation(String designation) {
		this.designation = designation;
	}
	public void setGroupSegmentCode(String groupSegmentCode) {
		this.groupSegmentCode = groupSegmentCode;
	}
	public void setGroupSegmentDescp(String groupSegmentDescp) {
		this.groupSegmentDescp = groupSegmentDescp;
	}
	public void setLob(String lob) {
		this.lob = lob;
	}
	public void setParentAccountNumber(String parentAccountNumber) {
		this.parentAccountNumber = parentAccountNumber;
	}
	public void setPartyClassId(String partyClassId) {
		this.partyClassId = partyClassId;
	}
	
}
