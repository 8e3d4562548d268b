/*
 * Models a pin code validation reply whose result maps string keys to city lists, each city
 * flagged feasible or not.
 */
package com.cyvobex.numberpicker.data

import unnamed.BaseResponse

data class PinCodeResponse(
    val result: PinCode,
) : BaseResponse() {

    /**
     * Constructor defaults are servicable true and outstation false.
     */
    data class PinCode(
        val validatePincode: Map<String, List<City>>? = null,
        val servicable: Boolean = true,
        val outstation: Boolean = false,
        val message: String? = null
    ) : BaseResponse() {
        data class City(
            val city: String? = null,
            val feasible: Boolean = false
        )
    }
}
