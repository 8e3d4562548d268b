/*
 * Wraps a bulk reply: nullable error, HTTP status code, non-null success payload.
 */
package com.zalmevex.cocp.data.model

data class CompanyPremisesBulkResponseBean(
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: SuccessCompanyPremisesBulkResponse
)
