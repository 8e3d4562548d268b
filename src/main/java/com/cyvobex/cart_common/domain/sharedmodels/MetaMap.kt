/*
 * Wraps a single nullable legal entity value.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class MetaMap constructor(
    val legalEntity: String?
)
