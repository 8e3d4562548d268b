/*
 * Wraps one private OperatorBean field, named OperatorResponse, with no accessors.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.android.postpaid_jk.beans.OperatorBean;

public class OperatorResponseBean {

    private OperatorBean OperatorResponse;

}
