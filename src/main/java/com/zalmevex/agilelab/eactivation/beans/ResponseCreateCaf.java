/*
 * Response bean for creating a CAF whose result is a single string, alongside an error bean.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ResponseCreateCaf extends BaseResponseBean {

	/**
	 * These fields have package access, so classes in this package can read or write them without
	 * the accessors.
	 */
	ErrorBean error;
	String result;

	public ErrorBean getError() {
		return error;
	}

	public String getResult() {
		return result;
	}

	public void setError(ErrorBean error) {
		this.error = error;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
