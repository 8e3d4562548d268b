/*
 * Groups a list of channel details under a name, using a mutable java.util.ArrayList.
 */
package com.cyvobex.cart.data.models.dth_models_new

import com.cyvobex.cart.data.models.dth_models.ChannelsDetails
import java.util.ArrayList

data class Channels(
    val name: String,
    val channelsDetails: ArrayList<ChannelsDetails>
)
