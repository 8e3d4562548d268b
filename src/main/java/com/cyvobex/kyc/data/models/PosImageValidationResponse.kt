/*
 * Extends EcafBaseResponse with a nullable PosImageValidationResult, so callers must handle a
 * missing result.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class PosImageValidationResponse(val result: PosImageValidationResult?): EcafBaseResponse()
