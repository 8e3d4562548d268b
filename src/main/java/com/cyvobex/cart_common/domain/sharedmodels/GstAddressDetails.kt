/*
 * Holds an address whose fields all default to empty and renders it as one comma-separated line.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class GstAddressDetails(
    val addressType: String = "",
    val city: String = "",
    val district: String = "",
    val houseNumber: String = "",
    val landmark: String = "",
    val locality: String = "",
    val pincode: String = "",
    val sameAsAddressTypeLocal: String = "",
    val state: String = "",
    val street: String = ""
) {

    override fun toString(): String {
        // Returns an empty string only if all six printed fields are blank; the other four fields
        // are never checked or printed, and a lone city X still yields " , , X, , ".
        return if (houseNumber.isBlank() && street.isBlank() && locality.isBlank() && city.isBlank() && state.isBlank() && pincode.isBlank()) {
            ""
        } else {
            "$houseNumber $street, $locality, $city, $state, $pincode"
        }
    }
}
