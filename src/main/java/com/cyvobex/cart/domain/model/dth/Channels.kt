/*
 * Named list of channel details, compared by name and list contents.
 */
package com.cyvobex.cart.domain.model.dth

import com.cyvobex.cart.data.models.dth_models.ChannelsDetails

data class Channels(
    val name: String,
    val channelsDetails: ArrayList<ChannelsDetails>
)
