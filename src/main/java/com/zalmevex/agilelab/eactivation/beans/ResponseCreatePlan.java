/*
 * Response bean that declares a private error bean and a string result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ResponseCreatePlan extends BaseResponseBean {

	private ErrorBean error;
	private String result;

}
