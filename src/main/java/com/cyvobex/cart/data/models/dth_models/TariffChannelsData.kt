/*
 * Holds one tariff's HD and SD channel counts and its channel details grouped under string keys.
 */
package com.cyvobex.cart.data.models.dth_models

import java.util.ArrayList
import java.util.HashMap

data class TariffChannelsData(
    val hdChannelCount: Int,
    val sdChannelCount: Int,
    val tariffId: String,
    val tariffChannels: HashMap<String, ArrayList<ChannelsDetails>>
)
