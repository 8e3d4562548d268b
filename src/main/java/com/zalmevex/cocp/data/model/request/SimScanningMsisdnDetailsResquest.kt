/*
 * Pairs a lead ID with a list of MsisdnDetail entries; neither is nullable.
 */
package com.zalmevex.cocp.data.model.request

data class SimScanningMsisdnDetailsResquest(
    val msisdnDetails: List<MsisdnDetail>,
    val leadId: String
)
