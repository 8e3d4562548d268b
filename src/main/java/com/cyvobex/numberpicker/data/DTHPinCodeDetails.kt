/*
 * Holds a pin code with city and state names; the three codes may be null.
 */
package com.cyvobex.numberpicker.data

data class DTHPinCodeDetails(
    val dthPincode: String,
    val dthCityName: String,
    val dthStateName: String,
    val dthCityCode: String?,
    val dthStateCode: String?,
    val dthCircleCode: String?
)
