/*
 * Wraps an optional part number, which is null when omitted.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class PlanIdDetail(
    val partNumber: String? = null
)
