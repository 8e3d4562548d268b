/*
 * Channels tagged with list positions; childPosition is -1 when not passed.
 */
package com.cyvobex.cart.domain.model.dth

data class ChannelsData(
    val groupPosition: Int,
    val childPosition: Int = -1,
    val channels: ArrayList<Channels>
)
