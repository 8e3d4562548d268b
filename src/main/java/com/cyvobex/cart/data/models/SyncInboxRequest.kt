/*
 * Wraps a single orderId in a request object; it has no other fields.
 */
package com.cyvobex.cart.data.models

data class SyncInboxRequest(
    val orderId: String
)
