/*
 * Extends BaseESLResponse with two independent CTDetailButterflyBean slots, result and
 * successResponse, each set and read on its own.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans.butterfly;

import com.zalmevex.agilelab.eCafCore.beans.CTDetailButterflyBean;
import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;

public class ResponseMyOpDetailButterflyBean extends BaseESLResponse{

	CTDetailButterflyBean result;

	public CTDetailButterflyBean getResult() {
		return result;
	}

	public CTDetailButterflyBean getSuccessResponse() {
		return successResponse;
	}

	public void setResult(CTDetailButterflyBean result) {
		this.result = result;
	}

	public void setSuccessResponse(CTDetailButterflyBean successResponse) {
		this.successResponse = successResponse;
	}

	/**
	 * Declared after the accessors but still an ordinary instance field; its position in the class
	 * body has no effect on use.
	 */
	private CTDetailButterflyBean successResponse;
}
