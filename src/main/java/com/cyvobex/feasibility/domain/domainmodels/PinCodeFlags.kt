/*
 * Groups optional plan and portability flags for one pincode and city.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class PinCodeFlags(
    val lcoFlag : Boolean? = null,
    val billingPortabilityFlag: String? = null,
    val planAllowed: List<String>? = null,
    val pinCode: String? = null,
    val city: String? = null
) {
    /**
     * Body property, so equality and copy() leave it out.
     */
    var planSelected: String? = null
}
