/*
 * Maps string keys to groups of offer channels, under a tariff id that may be null.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.HashMap

data class DTHOfferChannels(
    val tariffId: String?,
    val channelsMap: HashMap<String, DTHOfferChannelsData>
)
