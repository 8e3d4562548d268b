package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

/**
 * Response bean whose result is typed as Object, so it can carry any payload next to the error
 * bean.
 */
public class ResponseGlobalBean extends BaseResponseBean {

	private ErrorBean error;
	/**
	 * Readers must cast this to the expected type, and a wrong cast fails at runtime.
	 */
	private Object result;

	public ErrorBean getError() {
		return error;
	}

	public Object getResult() {
		return result;
	}

	public void setError(ErrorBean error) {
		this.error = error;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
