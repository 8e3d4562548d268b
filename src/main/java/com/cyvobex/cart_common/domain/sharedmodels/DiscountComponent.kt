/*
 * Describes one discount: its type, a string value and an integer priority.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class DiscountComponent(
    val discountType: String,
    val discountValue: String,
    val priority: Int
)
