/*
 * Describes one discount by type, value as text, and integer priority.
 */
package com.cyvobex.cart.domain.model.homeplan

data class DiscountComponent(
    val discountType: String,
    val discountValue: String,
    val priority: Int
)
