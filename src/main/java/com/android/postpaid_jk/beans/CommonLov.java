/*
 * Plain holder for one list-of-values entry: an id and a name, plus document attributes such as
 * issuing authority, minimum length and several yes/no flags. Only the setters change it after
 * construction.
 */
package com.android.postpaid_jk.beans;

/**
 * Common list-of-values item with an id, a name and document related flags.
 */
public class CommonLov {
	private static final long serialVersionUID = 1L;
	private String id;
	private String issuingAuthority;
	/**
	 * A short, so it holds -32768 to 32767; it reads 0 until set.
	 */
	private short minLength;
	private String name;
	private boolean ocrScan;
	private boolean scannable;
	private boolean isVisaRequired;
	private boolean eligibleForBoth;
	private boolean isAllowedForFnCustomer;

	public CommonLov() {
	}

	/**
	 * After this constructor every boolean flag stays false, minLength stays 0 and
	 * issuingAuthority stays null.
	 */
	public CommonLov(String typeId, String typeName) {
		this.id = typeId;
		this.name = typeName;
	}

	public String getId() {
		return id;
	}

	public String getIssuingAuthority() {
		return issuingAuthority;
	}

	public short getMinLength() {
		return minLength;
	}

	public String getName() {
		return name;
	}

	/**
	 * The getter and setter drop the "is" from the field name, so setAllowedForFnCustomer writes
	 * isAllowedForFnCustomer.
	 */
	public boolean isAllowedForFnCustomer() {
		return isAllowedForFnCustomer;
	}

	public boolean isEligibleForBoth() {
		return eligibleForBoth;
	}

	public boolean isOcrScan() {
		return ocrScan;
	}

	public boolean isScannable() {
		return scannable;
	}

	public boolean isVisaRequired() {
		return isVisaRequired;
	}

	public void setAllowedForFnCustomer(boolean isAllowedForFnCustomer) {
		this.isAllowedForFnCustomer = isAllowedForFnCustomer;
	}

	public void setEligibleForBoth(boolean eligibleForBoth) {
		this.eligibleForBoth = eligibleForBoth;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIssuingAuthority(String issuingAuthority) {
		this.issuingAuthority = issuingAuthority;
	}

	public void setMinLength(short minLength) {
		this.minLength = minLength;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOcrScan(boolean ocrScan) {
		this.ocrScan = ocrScan;
	}

	public void setScannable(boolean scannable) {
		this.scannable = scannable;
	}

	public void setVisaRequired(boolean isVisaRequired) {
		this.isVisaRequired = isVisaRequired;
	}
}
