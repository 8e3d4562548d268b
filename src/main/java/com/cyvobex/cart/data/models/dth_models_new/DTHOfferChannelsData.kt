/*
 * A named group of offer channels; the display name may be null.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHOfferChannelsData(
    val displayName: String?,
    val channelList: ArrayList<DTHChannels>
)
