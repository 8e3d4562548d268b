/*
 * Mutable holder for pan, interactionId, caNumber and baNumber, where every field is nullable.
 */
package com.zalmevex.cocp.data.model

data class KYCDocumentListResponse(
        var pan: String?,
        var interactionId: String?,
        var caNumber: String?,
        var baNumber: String?
)
