/*
 * Logout reply with an ErrorBean and a string result on top of BaseResponseBean's members; the two
 * are independent, so a caller checks each for null.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

public class ResponseLogoutBean extends BaseResponseBean {

	private ErrorBean error;
	private String result;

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
