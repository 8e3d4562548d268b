/*
 * Wraps the non-null list of tariff channel entries that ChannelsResponse carries.
 */
package com.cyvobex.cart.data.models.dth_models

import java.util.ArrayList

data class ChannelsData(
    val tariffChannelsList: ArrayList<TariffChannelsData>
)
