/*
 * Reports pending-order and error flags with a list that defaults to empty.
 */
package com.cyvobex.cart.domain.model

data class HomesExistingOrder(
    val pendingOrder: Boolean,
    val isError: Boolean,
    val pendingOrders: ArrayList<PendingOrder> = arrayListOf()
) {
    /**
     * Body properties, so equals and copy ignore them, and both start as empty strings.
     */
    var name: String = ""
    var number: String = ""
}
