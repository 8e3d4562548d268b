/*
 * Describes one status entry of an order, with every field nullable.
 */
package com.cyvobex.cart.data.models

data class OrderStatusDetails(
    val name: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val status: String?,
    val actType: String?,
    val subStatus: String?,
    val ext: Ext?
)
