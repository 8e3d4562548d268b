/*
 * Models a pincode check result: City feasibility lists keyed by string, serviceability flags and
 * optional extra data, with homesAllowed the only field every constructor call must supply.
 */
package com.cyvobex.cart.data.models.feasibility

import unnamed.BaseResponse

data class PinCodeResponse(

    val validatePincode: Map<String, List<City>>?=null,
    val servicable: Boolean=true,
    val outstation: Boolean=false,
    val gstOutStation: Boolean?=false,
    val homesAllowed: Boolean?,
    val message: String? = null,
    val otherData: Map<String, String>? = null,
    var lcoFlag : Boolean? =null,
    var billingPortabilityFlag : String? =null,
    var planAllowed : List<String>? =null
) : BaseResponse() {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var pincode: String? = null

    data class City(
        val city: String? = null,
        val feasible: Boolean = false
    )
}
