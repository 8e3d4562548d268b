/*
 * Wraps a fetch reply; errorResponse is typed Any, so callers must cast it before reading it.
 */
package com.zalmevex.cocp.data.model

data class CommonFetchResponseBean(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: CommonSuccessResponse
)
