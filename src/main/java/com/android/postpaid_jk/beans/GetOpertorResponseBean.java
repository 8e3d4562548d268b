/*
 * Response carrying an OperatorBean in one of two slots, successResponse or result. Nothing copies
 * one into the other, so a reader must check both for null.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class GetOpertorResponseBean extends BaseESLResponse
{
	
    OperatorBean successResponse;
    OperatorBean result;
	public OperatorBean getResult() {
		return result;
	}

	public OperatorBean getSuccessResponse()
	{
		return successResponse;
	}

	public void setResult(OperatorBean result) {
		this.result = result;
	}

	public void setSuccessResponse(OperatorBean successResponse)
	{
		this.successResponse = successResponse;
	}
	
}
