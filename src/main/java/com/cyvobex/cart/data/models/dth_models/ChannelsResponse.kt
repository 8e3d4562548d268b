/*
 * Extends TimedMetadataResponse with channels data that must not be null.
 */
package com.cyvobex.cart.data.models.dth_models

import unnamed.TimedMetadataResponse

data class ChannelsResponse(
    val data: ChannelsData
) : TimedMetadataResponse()
