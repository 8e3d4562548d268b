/*
 * Bundles a lob string, a CrossellPlanDetails scheme and a rental string.
 */
package com.cyvobex.cart_common.domain

data class CrossellPlanModel(
    val lob: String,
    val scheme: CrossellPlanDetails,
    val rental: String
)
