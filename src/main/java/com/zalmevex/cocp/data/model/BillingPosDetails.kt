/*
 * Pairs a channel partner code with its name, used as the posDetails of BillingSuccessResponse.
 */
package com.zalmevex.cocp.data.model

data class BillingPosDetails(
    val channelPartnerCode: String,
    val channelPartnerName: String
)
