/*
 * Groups a product type, a string resource map and pin-code location details.
 */
package com.cyvobex.numberpicker.data

data class DTHDetails(
    val prodType: String,
    val resourceMap: Map<String, String>,
    val dthPinCodeDetails: DTHPinCodeDetails
)
