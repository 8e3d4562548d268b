/*
 * Nullable channel, variant and display name, plus required MetaMap and Description objects.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class ProductSpecification(
    val channel: String?,
    val variant: String?,
    val displayName: String?,
    val metaMap: MetaMap,
    val description: Description
)
