/*
 * Holds an optional price difference and optional channel comparison data; either may be null.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class ActiveProfile(
    val priceData: PriceDifference? , val channelData: ComparisonChannelData?
)
