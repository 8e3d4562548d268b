/*
 * Extends BaseResponseBean with an ErrorBean and a CAFStatusBean result, set independently, so
 * both, either or neither may be present.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ResponseCAFStatusBean extends BaseResponseBean
{
	private ErrorBean error;
	private CAFStatusBean result;

	public ErrorBean getError()
	{
		return error;
	}

	public CAFStatusBean getResult()
	{
		return result;
	}

	public void setError(ErrorBean error)
	{
		this.error = error;
	}

	public void setResult(CAFStatusBean result)
	{
		this.result = result;
	}
}
