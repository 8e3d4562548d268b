package com.zalmevex.cocp.data.model.request

/**
 * Checks how far the agent is from the order's premises before the declaration OTP is sent.
 * latitude and longitude are text rounded to three decimals.
 */
data class OrderDistanceRequestBean(
    var requestNo: String? = null,
    var cafNumber: String? = null,
    var lob: String? = null,
    var interactionId: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
