/*
 * Describes one channel, mostly as strings, but channelLang is typed Any, so its shape is not
 * fixed.
 */
package com.cyvobex.cart.data.models.dth_models

data class ChannelsDetails(
    val channelLang: Any,
    val channelName: String,
    val channelNumber: String,
    val channelScore: String,
    val channelType: String,
    val genreCode: String,
    val genreDesc: String,
    val networkId: String
)
