/*
 * Wraps an unreserve result with a hash code, an error body and an HTTP status code.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.UnreserveNumberRequest

data class UnreserveNumberResponseBean(
    val hashCode: String,
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: UnreserveNumberRequest
)
