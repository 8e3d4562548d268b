/*
 * Prebook outcome where the success body, the error body and the status code all default to null.
 */
package com.zalmevex.cocp.data.model

data class KonnectPrebookResponse(
    val successResponse: SuccessKonnectPrebook? = null,
    val errorResponse: ErrorResponse? = null,
    val httpStatusCode: Int? = null
)
