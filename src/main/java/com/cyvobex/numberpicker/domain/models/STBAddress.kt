/*
 * Holds one address in four required strings plus an optional, mutable addressGroup.
 */
package com.cyvobex.numberpicker.domain.models

data class STBAddress(
    val pincode: String,
    val city: String,
    val state: String,
    val address: String,
    var addressGroup: String? = ""
) {
    /**
     * Gives "address, city, state, pincode"; addressGroup is left out of this text.
     */
    override fun toString(): String {
        return "$address, $city, $state, $pincode"
    }
}
