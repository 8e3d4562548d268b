/*
 * Asks for feasibility at an address, with optional nullable coordinates.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class FeasibleNERequest(
    val address: String,
    val city: String,
    val pincode: String,
    val highRise: Boolean,
    val addressId: String,
    val latitude:String?,
    val longitude:String?
)
