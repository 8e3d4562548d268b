/*
 * Response bean that extends BaseESLResponse and holds two independent RepushResponseBean
 * references, one named result and one named successResponse.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;
import com.android.postpaid_jk.beans.RepushResponseBean;

public class RespushButterflyResponseBean  extends BaseESLResponse {

	/**
	 * Setting one of these two fields leaves the other unchanged, so callers must read whichever
	 * one was filled.
	 */
	RepushResponseBean result;
	RepushResponseBean successResponse;

	public RepushResponseBean getResult() {
		return result;
	}
	public RepushResponseBean getSuccessResponse() {
		return successResponse;
	}
	public void setResult(RepushResponseBean result) {
		this.result = result;
	}
	public void setSuccessResponse(RepushResponseBean successResponse) {
		this.successResponse = successResponse;
	}
}
