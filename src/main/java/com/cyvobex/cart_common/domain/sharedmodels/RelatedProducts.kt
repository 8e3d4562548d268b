/*
 * Holds a product id paired with its relationship type, both nullable.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class RelatedProducts(
    val productId: String?,
    val relationshipType: String?
)
