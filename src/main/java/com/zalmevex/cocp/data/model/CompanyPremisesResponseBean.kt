/*
 * Wraps a single reply whose error, HTTP status and success payload are all non-null, unlike the
 * bulk variant.
 */
package com.zalmevex.cocp.data.model

data class CompanyPremisesResponseBean(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: FetchSuccessResponse
) {
    /**
     * Success payload carries only a nullable interaction identifier.
     */
    data class FetchSuccessResponse(
        val interactionId: String?,
    )

    data class BaseESLErrorResponse(
        val code: String,
        val description: String,
        val exceptionMessage: String
    )
}
