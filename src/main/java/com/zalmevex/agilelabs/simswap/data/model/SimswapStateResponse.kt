/*
 * Wraps a nullable SimswapStateResult as a subclass of SimswapBaseResponse.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapStateResponse(val result: SimswapStateResult?) : SimswapBaseResponse()
