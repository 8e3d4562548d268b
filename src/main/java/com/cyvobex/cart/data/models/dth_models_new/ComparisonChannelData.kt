/*
 * Holds a count and an optional channel list that defaults to null; the count is stored
 * separately, not taken from the list.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class ComparisonChannelData(val count: Int, val channels: ArrayList<DTHChannels>? = null)
