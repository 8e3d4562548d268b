/*
 * Location details for a pin code, where feasible defaults to true and every other field to null.
 */
package com.cyvobex.kyc.domain.models

data class PinCodeDetails(
    val state: String? = null,
    val city: String? = null,
    val district: String? = null,
    val stateId: Int? = null,
    val feasible: Boolean = true
)
