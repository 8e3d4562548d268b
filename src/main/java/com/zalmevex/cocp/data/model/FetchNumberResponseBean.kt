/*
 * Bundles an error body, an HTTP status code and a success body, none of which is nullable.
 */
package com.zalmevex.cocp.data.model

data class FetchNumberResponseBean(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: SuccessResponsed
)
