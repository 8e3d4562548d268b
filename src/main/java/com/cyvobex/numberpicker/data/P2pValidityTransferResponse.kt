/*
 * Wraps P2P validity transfer data in a response extending EcafBaseResponse.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.utility.EcafBaseResponse

data class P2pValidityTransferResponse(
    val successResponse: P2pValidityTransferData,
) : EcafBaseResponse()
