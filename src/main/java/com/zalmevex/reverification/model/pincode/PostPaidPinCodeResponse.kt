/*
 * Holds successResponse, errorResponse and httpStatusCode, with the status defaulting to -1 and
 * the error to null.
 */
package com.zalmevex.reverification.model.pincode

data class PostPaidPinCodeResponse(
    val successResponse: PostPinCodeData?,
    var httpStatusCode: Int = -1,
    var errorResponse: BaseEslErrorResponse? = null
)
