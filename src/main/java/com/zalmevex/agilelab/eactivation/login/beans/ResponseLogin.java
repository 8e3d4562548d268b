/*
 * Login reply that pairs an ErrorBean with a LoginBean result; nothing here checks which of the
 * two is set.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

public class ResponseLogin  {
	
	private ErrorBean error;
	private LoginBean result;
	public ErrorBean getError() {
		return error;
	}
	public LoginBean getResult() {
		return result;
	}
	public void setError(ErrorBean error) {
		this.error = error;
	}
	public void setResult(LoginBean result) {
		this.result = result;
	}
	
}
