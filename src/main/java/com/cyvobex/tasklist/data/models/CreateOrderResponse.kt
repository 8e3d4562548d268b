/*
 * Response holding homesOrderId, two error flags and an Int timestamp.
 */
package com.cyvobex.tasklist.data.models

data class CreateOrderResponse(
    val error: Boolean,
    val homesOrderId: String,
    val isError: Boolean,
    val timestamp: Int
)
