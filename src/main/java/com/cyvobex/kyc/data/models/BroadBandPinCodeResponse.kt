/*
 * Carries a nullable BroadBandPinCodeResult on top of EcafBaseResponse.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class BroadBandPinCodeResponse(
    val result: BroadBandPinCodeResult?
) : EcafBaseResponse()
