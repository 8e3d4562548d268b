/*
 * Request data with a code, EMV chip data and several ids; only description may be omitted, and it
 * defaults to null.
 */
package com.garnerex.aeps.feature.microatm.modal.request.updatereceipt

data class UpdateReceiptReq(
    val code: String,
    val description: String? = null,
    val emvChipData: String,
    val orgTransactionRequestId: String,
    val requestId: String,
    val partnerId: String,
    val agentId: String
)
