/*
 * Pairs an HTTP status code with non-null error and success payloads.
 */
package com.zalmevex.cocp.data.model

data class OrderDistanceResponse(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: OrderDistanceData
)
