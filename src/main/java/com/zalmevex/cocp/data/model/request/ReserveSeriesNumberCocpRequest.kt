/*
 * Every field is a nullable string defaulting to null, so any subset may be passed.
 */
package com.zalmevex.cocp.data.model.request

data class ReserveSeriesNumberCocpRequest(
    val interactionId: String? = null,
    val cafNumber: String? = null,
    val countNo: String? = null,
    val startingNumber: String? = null,
    val noOfLot: String? = null
)
