/*
 * Carries a parsed details response as an ErrorBean or a CTDetailsBean result plus the
 * BaseResponseBean fields; setters only store references, so callers check which is non-null.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

public class ResponseMyOpDetailsBean extends BaseResponseBean {

	private ErrorBean error;

	private CTDetailsBean result;

	public ErrorBean getError() {
		return error;
	}

	public void setError(ErrorBean param) {
		this.error = param;
	}

	public CTDetailsBean getResult() {
		return this.result;
	}

	public void setResult(CTDetailsBean param) {
		this.result = param;
	}
}
