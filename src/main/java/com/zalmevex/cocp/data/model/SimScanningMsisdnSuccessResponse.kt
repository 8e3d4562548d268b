/*
 * Holds one MSISDN's task-closure outcome and status message.
 */
package com.zalmevex.cocp.data.model

data class SimScanningMsisdnSuccessResponse(
    val isSuccessSimTaskClosure: Boolean,
    val msisdn: String,
    val msisdnStatusMessage: String
)
