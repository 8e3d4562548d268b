/*
 * Wraps a customer-info reply; every field defaults to null, so any may be absent.
 */
package com.zalmevex.cocp.data.model

data class CustomerInfoResponse(
    val successResponse: SuccessCustomerInfoResponse? = null,
    val errorResponse: BaseESLErrorResponse? = null,
    val httpStatusCode: Int? = null
)
