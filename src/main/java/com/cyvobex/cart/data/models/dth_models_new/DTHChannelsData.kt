/*
 * Groups a list of channels under a required, non-null name.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHChannelsData(
    val name: String,
    val channelList: ArrayList<DTHChannels>
)
