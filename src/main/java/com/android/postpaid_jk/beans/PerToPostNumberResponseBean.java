/*
 * Response carrying GetP2PDetails in either result or successResponse. The slots are set and read
 * separately, so a caller must look in both and handle null.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class PerToPostNumberResponseBean extends BaseESLResponse{

	GetP2PDetails result;
	GetP2PDetails successResponse;
	
	
	public GetP2PDetails getResult()
	{
		return result;
	}
	public GetP2PDetails getSuccessResponse()
	{
		return successResponse;
	}
	public void setResult(GetP2PDetails result)
	{
		this.result = result;
	}
	public void setSuccessResponse(GetP2PDetails successResponse)
	{
		this.successResponse = successResponse;
	}
	
}
