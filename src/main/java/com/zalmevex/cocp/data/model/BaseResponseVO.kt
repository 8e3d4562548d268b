/*
 * Holds a response envelope with a status, an error record, an HTTP status code, and hash and
 * signature strings.
 */
package com.zalmevex.cocp.data.model

data class BaseResponseVO(
    val status: Status,
    val hashCode: String,
    val signature: String,
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int
) {
    data class Status(
        val code: String,
        val message: String,
    )

    data class BaseESLErrorResponse(
        val code: String,
        val description: String,
        val exceptionMessage: String
    )
}
