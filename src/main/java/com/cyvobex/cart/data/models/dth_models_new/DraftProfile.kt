/*
 * Pairs price-difference data with comparison-channel data; either may be null.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DraftProfile(val priceData: PriceDifference?, val channelData: ComparisonChannelData?)
