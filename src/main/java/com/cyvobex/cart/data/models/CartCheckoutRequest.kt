/*
 * Immutable checkout payload with cart identity, status, source, items, phone number and total
 * price.
 */
package com.cyvobex.cart.data.models

data class CartCheckoutRequest(
    val alternatePhoneNo: String,
    val cartId: String,
    val cartItems: List<CartItem>,
    val cartStatus: String,
    val source: String,
    val totalCartPrice: Double
)
