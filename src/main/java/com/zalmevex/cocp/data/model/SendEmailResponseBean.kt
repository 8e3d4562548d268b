/*
 * Holds one send-email reply: status, hash code, signature and HTTP status code, plus nested error
 * and success bodies; unlike those nested types it is not a data class, so equality is by
 * reference.
 */
package com.zalmevex.cocp.data.model

class SendEmailResponseBean(
    val status: BaseResponseVO.Status,
    val hashCode: String,
    val signature: String,
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: FetchResponse
) {
    data class BaseESLErrorResponse(
        val code: String,
        val description: String,
        val exceptionMessage: String
    )

    /**
     * cafNumber is nullable, so callers must handle its absence.
     */
    data class FetchResponse(
        val cafNumber: String?
    )
}
