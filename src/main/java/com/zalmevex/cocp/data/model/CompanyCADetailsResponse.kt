/*
 * Pairs a required status code and success body with an optional, null-default error.
 */
package com.zalmevex.cocp.data.model

data class CompanyCADetailsResponse(
    val errorResponse: BaseESLErrorResponse? = null,
    val httpStatusCode: Int,
    val successResponse: CompanyCADetails
)
