/*
 * Wraps shared GST address details received from the network.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse

data class GSTDetailsNetworkResponse(val gstAddressDetails: GSTDetailsResponse)
