/*
 * Extends BaseResponseBean with an ErrorBean and a KYC payload, each set independently.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ResponseAadhaarKYCBean extends BaseResponseBean
{
	private ErrorBean error;
	private AadhaarKYCBean kycResponse;

	/**
	 * Bean introspection sees a property named aadhaarKYCBean, while anything that reads fields
	 * directly sees kycResponse.
	 */
	public AadhaarKYCBean getAadhaarKYCBean()
	{
		return kycResponse;
	}

	public ErrorBean getError()
	{
		return error;
	}

	public void setAadhaarKYCBean(AadhaarKYCBean aadhaarKYCBean)
	{
		this.kycResponse = aadhaarKYCBean;
	}

	public void setError(ErrorBean error)
	{
		this.error = error;
	}
}
