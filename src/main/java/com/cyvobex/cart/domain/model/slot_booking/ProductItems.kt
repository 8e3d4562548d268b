/*
 * Identifies one cart sub-item by lob, with an optional rsu and pincode.
 */
package com.cyvobex.cart.domain.model.slot_booking

data class ProductItems(
    val lob: String,
    val rsu: String?,
    val pincode: String?,
    val cartSubItemId: String
)
