/*
 * Pairs a required success body, an optional error body and an HTTP status code.
 */
package com.zalmevex.cocp.data.model

data class BussinessAccountCAResponse(
    val successResponse: SuccessResponseBA,
    val errorResponse: BaseESLErrorResponse? = null,
    val httpStatusCode: Int
)
