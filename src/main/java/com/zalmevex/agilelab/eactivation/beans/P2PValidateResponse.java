/*
 * Extends BaseResponseBean with a single private result string.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class P2PValidateResponse extends BaseResponseBean{

	private String result; 
}
