/*
 * Response carrying a RepushResponseBean in either result or successResponse. Each slot has its
 * own getter and setter and neither is filled from the other, so callers check both.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class RespushButterflyResponseBean  extends BaseESLResponse {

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
