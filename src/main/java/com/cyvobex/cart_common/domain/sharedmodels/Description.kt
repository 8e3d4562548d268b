/*
 * Wraps a single nullable short description text in a data class.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class Description(
    val shortDescription: String?,
)
