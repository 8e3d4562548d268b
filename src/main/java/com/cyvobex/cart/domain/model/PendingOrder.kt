/*
 * Holds only a homesOrderId string, so equality compares that value.
 */
package com.cyvobex.cart.domain.model

data class PendingOrder(val homesOrderId: String)
