/*
 * Identifies a cart and one of its sub-items, and carries the new plan as an untyped Any value.
 */
package com.cyvobex.cart.data.models

data class PlanUpdateRequest(
    val cartId: String,
    val cartSubItemId: String,
    val planItem: Any
)
