/*
 * Carries a pin code check result; servicable defaults to true, outstation and gstOutStation to
 * false.
 */
package com.cyvobex.kyc.data.models

data class BroadBandPinCodeResult(
    val validatePincode: HashMap<String, ArrayList<ValidatePinCodeModel>>?,
    val servicable: Boolean = true,
    val outstation: Boolean = false,
    val message: String? = null,
    val gstOutStation: Boolean? = false
)
