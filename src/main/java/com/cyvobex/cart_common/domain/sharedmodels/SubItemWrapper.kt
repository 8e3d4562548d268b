/*
 * Pairs one CartSubItem with its cart, its order and an optional alternate phone number.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class SubItemWrapper(val cartId: String, val alternatePhoneNo: String?, val cartSubItem: CartSubItem, val orderId: String)
