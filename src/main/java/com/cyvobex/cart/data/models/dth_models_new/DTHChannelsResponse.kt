/*
 * Response wrapper holding a non-null list of DTHOfferChannels in offerChannels.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHChannelsResponse(
    val offerChannels: ArrayList<DTHOfferChannels>
)
