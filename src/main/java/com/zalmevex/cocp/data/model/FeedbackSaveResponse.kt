/*
 * Pairs an optional success or error body with an HTTP status code; each defaults to null.
 */
package com.zalmevex.cocp.data.model

data class FeedbackSaveResponse(
    val successResponse: SuccessResponseFeedback? = null,
    val errorResponse: ErrorResponse? = null,
    val httpStatusCode: Int? = null,
)
