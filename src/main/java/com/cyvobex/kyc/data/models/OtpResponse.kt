/*
 * Wraps an OTP reply's untyped, nullable result, extending EcafBaseResponse.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class OtpResponse(
    val result: Any?
):EcafBaseResponse()
