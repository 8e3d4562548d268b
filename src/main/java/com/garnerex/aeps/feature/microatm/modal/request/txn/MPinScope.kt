/*
 * Scope sent inside an MPinRequest; amount is carried as a string, not a number.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

data class MPinScope(
    val referenceId: String,
    val deviceId: String,
    val terminalId: String,
    val amount: String
)
