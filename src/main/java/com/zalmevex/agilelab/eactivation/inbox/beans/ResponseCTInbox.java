package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

/*
 * Response Bean Class after the response has been parsed 
 * for inbox selection
 */


public class ResponseCTInbox extends BaseResponseBean{

	/**
	 * result and error are set independently. Nothing here stops both being filled or both null,
	 * so callers must check each.
	 */
	private CTInboxBean result;
	private ErrorBean error;
	
	public ErrorBean getError()
	{
		return error;
	}
	
	public CTInboxBean getResult()
	{
		return result;
	}
	
	public void setError(ErrorBean param)
	{
		this.error = param;
	}
	
	public void setResult(CTInboxBean param)
	{
		this.result = param;
	}

}
