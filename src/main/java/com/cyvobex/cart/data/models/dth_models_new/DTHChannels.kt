/*
 * Describes one channel, where channelNumber, channelScore and genreCode are non-null and must be
 * supplied.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHChannels(
    val channelName: String?,
    val channelNumber: Int,
    val channelScore: Int,
    val channelType: String?,
    val genreCode: String,
    val genreDesc: String?,
    val language: String?,
    val networkId: String?
)
