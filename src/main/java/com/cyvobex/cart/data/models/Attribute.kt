package com.cyvobex.cart.data.models

/**
 * One name/value attribute inside an order status extension (Ext.attribute).
 */
data class Attribute(
    val name: String?,
    val value: String?,
)
