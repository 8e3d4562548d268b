/*
 * Gson model for address autocomplete results: the echoed query text, a focus word and a list of
 * candidate addresses with coordinates.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.google.gson.annotations.SerializedName

data class AutoCompleteAddressResponse(
    @SerializedName("data") val addressData: AddressData,
    val requestId: String
) {

    data class AddressData(
        val addressList: List<Address?>,
        val autoCompleteRequestString: String,
        val focusWord: String
    ) {

      data class Address(
            val addressString: String,
            val city: String,
            val cityBoundaryBreached: Boolean,
            val id: String,
            val latitude: Double,
            val longitude: Double
        )
    }
}
