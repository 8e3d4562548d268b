/*
 * Wraps a customer-update result with its HTTP status, a SuccessUpdateResponse body and an untyped
 * error.
 */
package com.zalmevex.cocp.data.model

data class UpdateCustomerInfoResponse(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: SuccessUpdateResponse
)
