/*
 * Describes one pin code with its id, state, city, circle and district; every field is nullable
 * and has no default.
 */
package com.zalmevex.reverification.model.pincode

data class PostPinCodeDetails(
    val id: Long?,
    val pinCode: String?,
    val stateId: Int?,
    val stateName: String?,
    val cityName: String?,
    val circleName: String?,
    val district: String?,
)
