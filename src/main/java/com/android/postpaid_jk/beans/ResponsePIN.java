/*
 * Response holding an ErrorBean and a list of PINBean results, on top of the hash and signature
 * envelope of BaseResponseBean.
 */
package com.android.postpaid_jk.beans;


import java.util.ArrayList;

public class ResponsePIN extends BaseResponseBean {
	ErrorBean error;
	ArrayList<PINBean> result;

	public ErrorBean getError() {
		return error;
	}

	public ArrayList<PINBean> getResult() {
		return result;
	}

	public void setError(ErrorBean error) {
		this.error = error;
	}

	public void setResult(ArrayList<PINBean> result) {
		this.result = result;
	}


}
