/*
 * Groups a required list of box prices with an optional list of top-up details.
 */
package com.cyvobex.cart.data.models

data class ConfigData(
    val DTH_BOX_PRICES: List<DthBoxPrices>,
    val TOPUP_DETAILS: List<TopUpDeets>?
)
