/*
 * Holds billing account data; only billingAccountNo is var, so it alone can be reassigned after
 * construction.
 */
package com.zalmevex.cocp.data.model

data class BillingSuccessResponse(
    var billingAccountNo: String,
    val circleCode: String,
    val msisdnDetailsList: List<MsisdnDetail>,
    val posDetails: BillingPosDetails
)
