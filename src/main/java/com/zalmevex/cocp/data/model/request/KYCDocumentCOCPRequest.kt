/*
 * Holds a nullable interaction id and type, and both must be passed explicitly.
 */
package com.zalmevex.cocp.data.model.request

data class KYCDocumentCOCPRequest(
    val interactionId: String?,
    val type: String?
)
