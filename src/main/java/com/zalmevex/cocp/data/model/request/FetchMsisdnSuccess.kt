/*
 * Holds five nullable strings with no defaults, so every constructor call must pass all five.
 */
package com.zalmevex.cocp.data.model.request

data class FetchMsisdnSuccess(
    val interactionId: String?,
    val status: String?,
    val message: String?,
    val requestNo: String?,
    val timestamp: String?
)
