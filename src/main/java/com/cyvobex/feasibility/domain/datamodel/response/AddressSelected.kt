/*
 * Holds a chosen address string together with its city.
 */
package com.cyvobex.feasibility.domain.datamodel.response

data class AddressSelected(
    val addressString: String,
    val city: String
)
