/*
 * Requests slots for a cart's items within a start/end window.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.util.ArrayList

data class SlotFetchingRequest(
    val cartId: String,
    val start: String,
    val end: String,
    val items: ArrayList<ProductItems>
)
