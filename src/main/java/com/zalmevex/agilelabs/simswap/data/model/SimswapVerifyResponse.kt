/*
 * Wraps a nullable verify-number result in the shared base response type.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapVerifyResponse(
    val result: SimswapVerifyNumberResult?
) : SimswapBaseResponse()
