/*
 * Wraps an error body, an HTTP status code and a success body, all required.
 */
package com.zalmevex.cocp.data.model

data class CABAAllowedResponseBean(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: CABASuccessResponseBean
)
