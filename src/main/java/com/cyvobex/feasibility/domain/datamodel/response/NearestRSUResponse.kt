/*
 * Maps the JSON key addressList onto a single RSU address, alongside a reassignable list of
 * network elements.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import com.cyvobex.feasibility.domain.datamodel.response.common.RSUAddress
import com.google.gson.annotations.SerializedName

data class NearestRSUResponse(
    @SerializedName("addressList") val rsuAddress: RSUAddress,
    var networkElementList: List<NetworkElement>
)
