/*
 * Holds fixed location fields for one pin code, plus one mutable flag.
 */
package com.cyvobex.cart.data.models.dth_models

data class Pincodedetail(
    val cityCode: String,
    val cityName: String,
    val pinCode: String,
    val stateCode: String,
    val stateName: String,
    val tier: String,
    val wfmsFlag: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var isForExistAcc = false
}
