/*
 * Holds nullable panNumber, gstNumber and interactionId strings, and any of them may be null.
 */
package com.zalmevex.cocp.data.model.request

data class ValidateGSTPANRequest(
    val panNumber: String?,
    val gstNumber: String?,
    val interactionId: String?
)
