/*
 * Carries the data of a saved cart: its id, status, tracking id, items, and the sub-items that can
 * be added.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart_common.domain.EligibleItem

data class CartSaveData(
    val cartId: String,
    val cartStatus: String,
    val ecafTrackingId: String,
    val successMsg: String? = null,
    val cartItems: List<CartItem>? = null,
    val alternatePhoneNo: String? = null,
    val source: String? = null,
    var totalCartPrice: Double = 0.0,
    val eligibleCartSubItems: ArrayList<EligibleItem>? = null
)
