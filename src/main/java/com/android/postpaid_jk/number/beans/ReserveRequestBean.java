package com.android.postpaid_jk.number.beans;

import java.io.Serializable;

/**
 * Serializable request holding a number with its store and view ids; every field stays null until
 * set.
 */
public class ReserveRequestBean implements Serializable{

	private String lrStatus;
	private String number;
	private String storeId;
	private String viewId;
	
	public ReserveRequestBean() {

	}

    public String getNumber() {
		return number;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getViewId() {
		return viewId;
	}

	public void setLrStatus(String lrStatus) {
		this.lrStatus = lrStatus;
	}

    public void setNumber(String number) {
		this.number = number;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}
	
	
	
}
