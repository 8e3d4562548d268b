/*
 * Carries a status, an HTTP status code, a hash code, a signature, and both an error and a success
 * response; every field is required and non-null.
 */
package com.zalmevex.cocp.data.model

data class EmailOtpVerifiedResponse(
    val status: BaseResponseVO.Status,
    val hashCode: String,
    val signature: String,
    val errorResponse: SubmitBulkResponseBean.BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: EmailSuccessResponse
)
