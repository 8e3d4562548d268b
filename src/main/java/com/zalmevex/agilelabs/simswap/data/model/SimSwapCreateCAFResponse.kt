package com.zalmevex.agilelabs.simswap.data.model

/**
 * Answer of the SIM swap CAF submission; error and status come from the base response.
 */
data class SimSwapCreateCAFResponse(
    val result: SimswapCreateCAFResult? = null
) : SimswapBaseResponse()
