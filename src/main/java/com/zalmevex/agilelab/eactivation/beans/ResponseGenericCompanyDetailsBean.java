/*
 * Response bean that declares a private error bean and a LegacyGenericCompanyDetailsBean result,
 * with no accessors in this class.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.company.LegacyGenericCompanyDetailsBean;

public class ResponseGenericCompanyDetailsBean extends BaseResponseBean {

	private ErrorBean error;

	private LegacyGenericCompanyDetailsBean result;
}
