/*
 * Immutable success payload: request identifiers, timestamp, message and status, all non-null
 * strings.
 */
package com.zalmevex.cocp.data.model

data class OrderDistanceData(
    val timeStamp: String,
    val requestNo: String,
    val interactionId: String,
    val message: String,
    val status: String
)
