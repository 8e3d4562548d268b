/*
 * Carries a slot booking for a cart's sub-items with optional start and end, plus a mutable
 * isBooked flag.
 */
package com.cyvobex.cart.domain.model.slot_booking

data class BookSlotsRequest(
    val cartId: String,
    val start: String?,
    val end: String?,
    val cartSubItemIds: ArrayList<String>,
    val isSlotTimeValid: Boolean,
) {
    var isBooked = false
}
