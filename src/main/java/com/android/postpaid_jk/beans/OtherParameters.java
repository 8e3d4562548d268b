/*
 * Serializable holder for an order total and four vanity-related String fields, set and read
 * through plain accessors with no checks.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class OtherParameters implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * A double that starts at 0.0. The vanity discount beside it is a String, so any arithmetic
	 * between them happens outside this class.
	 */
	private double totalAmount;
	private String vanityFlag;
	private String vanityDiscount;
	private String vanityCode;
	private String vanityReason;
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getVanityFlag() {
		return vanityFlag;
	}
	public void setVanityFlag(String vanityFlag) {
		this.vanityFlag = vanityFlag;
	}
	public String getVanityDiscount() {
		return vanityDiscount;
	}
	public void setVanityDiscount(String vanityDiscount) {
		this.vanityDiscount = vanityDiscount;
	}
	public String getVanityCode() {
		return vanityCode;
	}
	public void setVanityCode(String vanityCode) {
		this.vanityCode = vanityCode;
	}
	public String getVanityReason() {
		return vanityReason;
	}
	public void setVanityReason(String vanityReason) {
		this.vanityReason = vanityReason;
	}

}
