/*
 * Result of a pin code check; built with no arguments, city is null and feasible is true.
 */
package com.cyvobex.kyc.data.models

data class ValidatePinCodeModel(
    val city: String? = null,
    val feasible: Boolean = true
)
