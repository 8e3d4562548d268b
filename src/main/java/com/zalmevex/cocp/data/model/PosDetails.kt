/*
 * Pairs a channel partner code with its name, both non-null strings.
 */
package com.zalmevex.cocp.data.model

data class PosDetails(
    val channelPartnerCode: String,
    val channelPartnerName: String
)
