/*
 * Combines an HTTP status code, a required success payload and an optional error.
 */
package com.zalmevex.cocp.data.model

data class ValidateGSTPANResponse(
    val errorResponse: BaseESLErrorResponse? = null,
    val httpStatusCode: Int,
    val successResponse: CADetailsList
)
