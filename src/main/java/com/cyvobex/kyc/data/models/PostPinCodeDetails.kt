/*
 * Value record of one pin code, its state id and location names.
 */
package com.cyvobex.kyc.data.models

data class PostPinCodeDetails(
    val id: Long,
    val pinCode: String,
    val stateId: Int,
    val stateName: String,
    val cityName: String,
    val circleName: String,
    val district: String
)
