/*
 * Serializable record of a number being ported in: the previous circle and operator, the UPC code
 * and the date it was generated, the operator id, the existing product, the MNP offer and whether
 * a postpaid bill is attached.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class MNPBean implements Serializable
{

	private String previousCircle;
	private String previousCircleCode;

	private String previousOperatorName;
	private String previousOperatorId;
	/**
	 * Kept as the text received; no date parsing or format check happens here.
	 */
	private String upcGeneratedDate;
	private String upcCode;

	private String operatorId;
	/**
	 * A primitive, so it reads false until setPostpaidBillAttached is called.
	 */
	private boolean isPostpaidBillAttached;
	private String existingProduct;
	private String mnpOffer;

	public String getExistingProduct() {
		return existingProduct;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public String getPreviousCircle() {
		return previousCircle;
	}

	public String getPreviousOperatorName() {
		return previousOperatorName;
	}

	public String getUpcCode() {
		return upcCode;
	}

	public String getUpcGeneratedDate() {
		return upcGeneratedDate;
	}

	public boolean isPostpaidBillAttached() {
		return isPostpaidBillAttached;
	}

	public void setExistingProduct(String existingProduct) {
		this.existingProduct = existingProduct;
	}

	public void setMnpOffer(String mnpOffer) {
		this.mnpOffer = mnpOffer;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * The parameter lacks the is prefix, so the bare field name on the left already means the
	 * field and needs no this.
	 */
	public void setPostpaidBillAttached(boolean postpaidBillAttached) {
		isPostpaidBillAttached = postpaidBillAttached;
	}

	public void setPreviousCircle(String previousCircle) {
		this.previousCircle = previousCircle;
	}

	public void setPreviousOperatorName(String previousOperatorName) {
		this.previousOperatorName = previousOperatorName;
	}

	public void setUpcCode(String upcCode) {
		this.upcCode = upcCode;
	}

	public void setUpcGeneratedDate(String upcGeneratedDate) {
		this.upcGeneratedDate = upcGeneratedDate;
	}

}
