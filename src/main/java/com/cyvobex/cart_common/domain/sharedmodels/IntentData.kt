/*
 * Pairs a class name with optional group and child positions, both null by default.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class  IntentData constructor(
    val className: String,
    val groupPosition: Int? = null,
    val childPosition: Int? = null
)
