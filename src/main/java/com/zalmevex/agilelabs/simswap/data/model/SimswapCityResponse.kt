/*
 * Wraps an optional list of strings in a type extending SimswapBaseResponse.
 */
package com.zalmevex.agilelabs.simswap.data.model

import androidx.annotation.Keep


@Keep
data class SimswapCityResponse(
		val result: List<String>? = null
) : SimswapBaseResponse()
