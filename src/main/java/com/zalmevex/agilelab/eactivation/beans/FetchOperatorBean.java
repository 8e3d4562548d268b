/*
 * Base response plus a private operator result field without accessors.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class FetchOperatorBean extends BaseResponseBean
{   private OperatorResponseBean result;
}
