package com.android.postpaid_jk.beans;


import java.util.List;

public class ResponsePIN extends BaseResponseBean {
	ErrorBean error;
	/**
	 * Package-private fields; the list is stored and returned as given, without copying.
	 */
	List<PINBean> result;

	public ErrorBean getError() {
		return error;
	}

	public List<PINBean> getResult() {
		return result;
	}

	public void setError(ErrorBean error) {
		this.error = error;
	}

	public void setResult(List<PINBean> result) {
		this.result = result;
	}


}
