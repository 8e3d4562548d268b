/*
 * Carries serviceability details for a pin code, and every constructor field may be null and
 * defaults to null.
 */
package com.cyvobex.cart.data.models

data class PinCodeFlags(
    val lcoFlag: Boolean? = null,
    val billingPortabilityFlag: String? = null,
    val planAllowed: List<String>? = null,
    val pinCode: String? = null,
    val city: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts with null here.
     */
    var planSelected: String? = null
}
