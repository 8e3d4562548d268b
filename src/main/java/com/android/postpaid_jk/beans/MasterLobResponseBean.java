/*
 * Response carrying the master list of values, a MasterLov, in either successResponse or result.
 * The two slots are independent, so callers check each for null before use.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.android.postpaid_jk.customForm.beans.MasterLov;

public class MasterLobResponseBean extends BaseESLResponse {
	MasterLov successResponse;
    MasterLov result;

	public MasterLov getResult() {
		return result;
	}

	public MasterLov getSuccessResponse() {
		return successResponse;
	}

	public void setResult(MasterLov result) {
		this.result = result;
	}

	public void setSuccessResponse(MasterLov successResponse) {
		this.successResponse = successResponse;
	}

}
