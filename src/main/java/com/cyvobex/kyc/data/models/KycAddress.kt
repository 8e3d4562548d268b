/*
 * Holds one address as strings; landmark is the only nullable field, so callers must pass every
 * other one.
 */
package com.cyvobex.kyc.data.models

data class KycAddress(
    val addressType: String,
    val careOf: String,
    val houseNo: String,
    val streetName: String,
    val locality: String,
    val landmark: String?,
    val pinCode: String,
    val cityName: String,
    val district: String,
    val stateName: String
)
