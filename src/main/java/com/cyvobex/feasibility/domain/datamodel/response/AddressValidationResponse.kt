/*
 * Describes an address validation reply: request id, response code, optional message and the
 * address nested under data.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.google.gson.annotations.SerializedName

data class AddressValidationResponse(
    @SerializedName("data") val addressData: Data,
    val requestId: String,
    val responseCode: Int,
    var responseMessage: String? = ""
) {
    data class Data(
        val address: AddressSelected
    )

}
