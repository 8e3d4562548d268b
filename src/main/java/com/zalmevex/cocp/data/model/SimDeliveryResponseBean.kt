/*
 * Pairs an HTTP status with an optional error and a non-null success payload.
 */
package com.zalmevex.cocp.data.model

data class SimDeliveryResponseBean(
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: SimDeliverySuccessResponse
)
