/*
 * Holds a nullable RSUAddress alongside a non-null list of NetworkElement entries, which may be
 * empty.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import com.cyvobex.feasibility.domain.datamodel.response.common.RSUAddress

data class NetworkElementResponse(
    val address: RSUAddress?,
    val networkElementList: List<NetworkElement>
)
