/*
 * Result of validating an address: response code, message, address and city.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class AddressValidated(
    val requestId: String,
    val responseCode: Int,
    val responseMessage: String,
    val addressString: String,
    val city: String
)
