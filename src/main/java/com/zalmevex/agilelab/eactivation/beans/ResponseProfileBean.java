/*
 * Response bean carrying an error bean and a ProfileIdBean result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

/**
 * Both the class and its accessors are final, so no subclass can extend it or change how these
 * fields are read or written.
 */
public final class ResponseProfileBean extends BaseResponseBean {

	private ErrorBean error;
	private ProfileIdBean result;

	public final ErrorBean getError() {
		return error;
	}

	public final ProfileIdBean getResult() {
		return result;
	}

	public final void setError(ErrorBean error) {
		this.error = error;
	}

	public final void setResult(ProfileIdBean result) {
		this.result = result;
	}
}
