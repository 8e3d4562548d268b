/*
 * Wraps a bulk submission reply: status, hash code, signature, HTTP code, and the error and
 * CAF-number payloads.
 */
package com.zalmevex.cocp.data.model

/**
 * A plain class rather than a data class, so unlike its nested types it compares by reference.
 */
class SubmitBulkResponseBean(
    val status: BaseResponseVO.Status,
    val hashCode: String,
    val signature: String,
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: FetchResponse
) {
    data class FetchResponse(
        val cafNumber: String?
    )
    data class BaseESLErrorResponse(
        val code: String,
        val description: String,
        val exceptionMessage: String
    )
}
