/*
 * Holds the nullable status, message and uuid returned when a SIM scanning validation succeeds.
 */
package com.zalmevex.cocp.data.model

data class SimScanningValidationSuccessResponsed(
    val status: String?,
    val message: String?,
    val uuid: String?
)
