/*
 * Wraps an untyped result that may be null in an EcafBaseResponse.
 */
package com.cyvobex.cart.domain.model

import com.cyvobex.utility.EcafBaseResponse

data class OtpResponse(val result: Any?): EcafBaseResponse()
