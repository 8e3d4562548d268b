/*
 * Pairs the selected address, its city and its high-rise flag with a request ID.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class AddressValidationRequestBody(
    val addressRequest: AddressSelectedRequest,
    val requestId: String
) {
    data class AddressSelectedRequest(
        val addressString: String,
        val city: String,
        val isCityHighRise: Boolean
    )
}
