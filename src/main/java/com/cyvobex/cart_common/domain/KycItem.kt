/*
 * Pairs a cart sub-item id with its lob and a description.
 */
package com.cyvobex.cart_common.domain

data class KycItem(
    val lob: String,
    val cartSubItemId: String,
    val description: String,
)
