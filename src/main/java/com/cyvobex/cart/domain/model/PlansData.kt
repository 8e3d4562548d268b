/*
 * Groups a bundle's identifiers and service type with one plan's details.
 */
package com.cyvobex.cart.domain.model

data class PlansData(
    val bundleId: String,
    val lob: String,
    val serviceType: String,
    val plan: PlanDetailData
)
