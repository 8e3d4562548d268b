/*
 * Uses one CaRepushDetails type for both the CA and BA sides, plus a request number and timestamp
 * kept as text.
 */
package com.zalmevex.cocp.data.model

data class CARepuseSuccessResponse(
        val caDetails: CaRepushDetails,
        val baDetails: CaRepushDetails,
        val requestNo: String,
        val timestamp: String
)
