/*
 * Extends BaseResponseBean with one result field, a ResponseAadhaarAuthBean read and replaced
 * through plain accessors.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class AuthResponse extends BaseResponseBean {

	private ResponseAadhaarAuthBean result;

	public ResponseAadhaarAuthBean getResult() {
		return result;
	}

	public void setResult(ResponseAadhaarAuthBean result) {
		this.result = result;
	}

}
