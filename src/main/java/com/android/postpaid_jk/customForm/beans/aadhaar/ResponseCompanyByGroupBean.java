/*
 * Response whose result is a single CompanyByGroupBean rather than a list, next to an error block.
 * Both read null until set.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import com.android.postpaid_jk.beans.ErrorBean;

import com.android.postpaid_jk.beans.BaseResponseBean;

public class ResponseCompanyByGroupBean extends BaseResponseBean
{
	private ErrorBean error;
	private CompanyByGroupBean result;

	public ErrorBean getError()
	{
		return error;
	}

	public CompanyByGroupBean getResult()
	{
		return result;
	}

	public void setError(ErrorBean error)
	{
		this.error = error;
	}

	/**
	 * Replaces any earlier result, since only one company is held at a time.
	 */
	public void setResult(CompanyByGroupBean result)
	{
		this.result = result;
	}

}
