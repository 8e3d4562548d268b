/*
 * Wraps a nullable, reassignable KYCDocumentListResponse with an HTTP status code and an error
 * response that must be supplied.
 */
package com.zalmevex.cocp.data.model

data class KYCDocumentListResponseBean(
        val errorResponse: BaseESLErrorResponse,
        val httpStatusCode: Int,
        var successResponse: KYCDocumentListResponse? //mutable
)
