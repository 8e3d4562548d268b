/*
 * Carries a cart id and a getKycGroupFor value defaulting to "common".
 */
package com.cyvobex.tasklist.data.models

data class CartRequestModel(
    val cartId: String,
    val getKycGroupFor: String = "common",
)
