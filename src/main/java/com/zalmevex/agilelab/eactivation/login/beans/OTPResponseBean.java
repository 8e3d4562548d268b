/*
 * OTP reply holding an ErrorBean and a plain string result on top of BaseResponseBean's members;
 * nothing ties the two together, so callers check error and result separately.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

public class OTPResponseBean extends BaseResponseBean {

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
