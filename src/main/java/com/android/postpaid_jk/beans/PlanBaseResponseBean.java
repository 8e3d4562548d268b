package com.android.postpaid_jk.beans;

public class PlanBaseResponseBean {
	/**
	 * Plain string field, unrelated to Object.hashCode().
	 */
	private String hashcode;
	
	private String signature;
	

	public String getHashcode() {
		return hashcode;
	}

	public String getSignature() {
		return signature;
	}

	public void setHashcode(String hashcode) {
		this.hashcode = hashcode;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	
}
