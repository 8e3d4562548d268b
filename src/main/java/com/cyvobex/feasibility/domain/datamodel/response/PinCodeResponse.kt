/*
 * Extends BaseResponse with pin code lookup fields, all with defaults; servicable defaults to
 * true, and the other flags default to false or null.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import unnamed.BaseResponse

data class PinCodeResponse(
    val validatePincode: Map<String, List<City?>?>? = null,
    val servicable: Boolean = true,
    val outstation: Boolean = false,
    val gstOutStation: Boolean? = false,
    var homesAllowed: Boolean = false,
    val message: String? = null,
    val otherData: Map<String, String>? = null,
    var lcoFlag: Boolean? = null,
    var billingPortabilityFlag: String? = null,
    var planAllowed: List<String>? = null,
    var feasibilityCity: String? = null
) : BaseResponse() {
    /**
     * A City is not feasible unless feasible is passed as true.
     */
    data class City(val city: String? = null, val feasible: Boolean = false)
}
