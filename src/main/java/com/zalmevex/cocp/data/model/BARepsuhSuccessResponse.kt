/*
 * Serializable payload pairing B2BCommonSuccessResponse details with request number and timestamp
 * strings.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class BARepsuhSuccessResponse(
    val baDetails: B2BCommonSuccessResponse,
    val requestNo: String,
    val timestamp: String
) : Serializable
