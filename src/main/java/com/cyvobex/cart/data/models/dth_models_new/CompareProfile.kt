/*
 * Carries nullable comparison results: channelMatchPercent and newStbPrice kept as strings, a
 * price difference, and active, draft and common channel data.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class CompareProfile(
    val channelMatchPercent: String? ,
    val newStbPrice: String? ,
    val priceDifference: PriceDifference? ,
    val activeChannelData: ComparisonChannelData?,
    val draftChannelData: ComparisonChannelData?,
    val commonChannelData:ComparisonChannelData?
)
