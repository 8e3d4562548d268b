/*
 * Base response carrying an OCRResult read from JSON key result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.OCRResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OCRResponseBean extends BaseResponseBean {
	@Expose
	@SerializedName("result")
	private OCRResult result;

	public OCRResult getResult() {
		return result;
	}

	public void setResult(OCRResult result) {
		this.result = result;
	}

}
