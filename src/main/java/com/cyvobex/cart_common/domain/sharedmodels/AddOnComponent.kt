/*
 * An add-on's code, type and price; charges and description are nullable.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class AddOnComponent(
    val code: String, val price: Double,
    val charges: Charge?, val type: String,
    val description: String?
)
