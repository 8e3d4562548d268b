/*
 * Carries a pincode's serviceability result: state, cities, outstation and GST flags, plus
 * optional plan, portability and feasibility-city data.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class PinCodeDetails(
    var state: String = "",
    val listCities: List<String>,
    var servicable: Boolean = true,
    var outstation: Boolean = false,
    var gstOutStation: Boolean = false,
    var homesAllowed: Boolean?,
    var message: String?,
    var otherData: Map<String ,String>? =null,
    var lcoFlag : Boolean? = null,
    var billingPortabilityFlag : String? = null,
    var planAllowed:List<String>? = null,
    var feasibilityCity: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts empty and
     * is set after construction.
     */
    var pincode: String = ""
}
