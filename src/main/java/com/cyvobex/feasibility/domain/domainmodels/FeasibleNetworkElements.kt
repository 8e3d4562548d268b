/*
 * Holds a feasibility result: an optional area address, a response code and message that can be
 * reassigned, and the list of network elements. The companion builds a fixed error placeholder of
 * the same shape.
 */
package com.cyvobex.feasibility.domain.domainmodels

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement

data class FeasibleNetworkElements(
    val neAreaAddress: AreaAddress?,
    var responseCode: String,
    var responseMessage: String,
    val networkElementsList: List<NetworkElement>
) {
    companion object {
        /**
         * Builds a new placeholder on every call: code "400", message "Error", one element with
         * all five fields set to "Other", and an address at coordinates 0.0, 0.0.
         */
        fun getDummyResponse(): FeasibleNetworkElements {
            val list = arrayListOf<NetworkElement>()
            list.add(NetworkElement("Other", "Other", "Other", "Other", "Other"))

            return FeasibleNetworkElements(
                neAreaAddress = AreaAddress(
                    "", 0.0, 0.0, "", "",
                    "", "", "", "", ""
                ),
                responseCode = "400",
                responseMessage = "Error",
                networkElementsList = list
            )
        }
    }

    data class AreaAddress(
        val addressString: String,
        val latitude: Double,
        val longitude: Double,
        val originalAddressString: String,
        val pinCode: String,
        val country: String,
        val state: String,
        val city: String,
        val locality: String,
        val houseNo: String
    )
}
