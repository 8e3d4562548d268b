/*
 * Extends BaseESLResponse with two independent CTInboxBean slots, result and successResponse;
 * setting one leaves the other untouched, so callers read whichever one the parsed payload filled.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans.butterfly;

import com.zalmevex.agilelab.eactivation.inbox.beans.CTInboxBean;
import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;

public class ResponseCTInboxListBean extends BaseESLResponse{

	CTInboxBean result;
	private CTInboxBean successResponse;
	
	public CTInboxBean getResult()
	{
		return result;
	}
	public CTInboxBean getSuccessResponse()
	{
		return successResponse;
	}
	
	public void setResult(CTInboxBean param)
	{
		this.result = param;
	}
	public void setSuccessResponse(CTInboxBean param)
	{
		this.successResponse = param;
	}
}
