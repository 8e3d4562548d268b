package com.android.postpaid_jk.beans;

import com.zalmevex.agilelab.eCafCore.beans.PlanBaseResponseBean;

/**
 * Common envelope of the postpaid responses: the hash and signature (PlanBaseResponseBean) that
 * the response handler sets when the response carries a "signature" header, and that
 * PlansBaseNetworkController checks. Each response declares its own status and error blocks.
 */
public class BaseResponseBean extends PlanBaseResponseBean {
}
