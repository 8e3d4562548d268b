/*
 * Address record whose defaulted fields start as empty strings, except fullAddress, which defaults
 * to null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class UserAddress(
    val pincode: String?,
    val address: String,
    val addressGroup: String? = "",
    val lob: String,
    val rsu: String? = "",
    val addressLine1: String?,
    val addressLine2: String? = "",
    val addressLine3: String? = "",
    val city: String? = "",
    val state: String? = "",
    val country: String? = "",
    val fullAddress: String? = null,
    val existingPlanId: String? = ""
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and copies start
     * unselected.
     */
    var selected: Boolean = false
}
