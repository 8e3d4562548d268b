/*
 * Extends EcafBaseResponse with a nullable PostPinCodeData payload named successResponse, which
 * callers must null-check.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class PostPaidPinCodeResponse(
   val successResponse: PostPinCodeData?
) : EcafBaseResponse()
