/*
 * Wraps one cart identifier, and equality compares only that cartId.
 */
package com.cyvobex.cart.domain.model

data class CartRequestModel(
    val cartId: String
)
