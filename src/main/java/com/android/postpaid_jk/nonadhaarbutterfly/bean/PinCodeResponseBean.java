/*
 * Response that nests its payload in successResponse: a list of PINBean entries and an outstation
 * flag. The status and error blocks come from BaseESLResponse.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.PINBean;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.util.ArrayList;

public class PinCodeResponseBean extends BaseESLResponse
{

	Result successResponse;

	public Result getSuccessResponse()
	{
		return successResponse;
	}

	public void setSuccessResponse(Result successResponse)
	{
		this.successResponse = successResponse;
	}

	/**
	 * Result has no setters, so its fields are filled only by reflection; outstation reads false
	 * and pinCodeList null when they are left unset.
	 */
	public class Result
	{
		boolean outstation;
		ArrayList<PINBean> pinCodeList;

		public ArrayList<PINBean> getPinCodeList()
		{
			return pinCodeList;
		}

		public boolean isOutstation()
		{
			return outstation;
		}

	}
}
