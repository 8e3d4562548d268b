/*
 * Holds a point's coordinates together with its pin code and address text.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class LocationInfo(
    val lat: Double,
    val long: Double,
    val pinCode: String,
    val addressString: String
)
