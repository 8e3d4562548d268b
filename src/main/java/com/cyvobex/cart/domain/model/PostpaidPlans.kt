/*
 * Holds a postpaid plan's catalog fields as a CatalogData subtype, nearly all nullable and
 * defaulting to null, so a plan can be built from partial data.
 */
package com.cyvobex.cart.domain.model

import java.util.ArrayList

/**
 * showRecommendedPlans and cartSubitemId are mutable constructor properties, so changing them
 * changes equals and hashCode results.
 */
data class PostpaidPlans(
    val planCode: String? = null,
    val planName: String? = null,
    val brand: String? = null,
    val price: String? = null,
    val isAdvanceRentailPlan: Boolean = false,
    val noOfFreebies: Int? = null,
    val planInventoryItemId: String? = null,
    val itemType: String? = null,
    val pricePoint: Int? = null,
    val planConstructId: String? = null,
    val customerAccountId: String? = null,
    val parentAccountNumber: String? = null,
    val rootAccountNumber: String? = null,
    val benefits: String? = null,
    val networkType: String? = null,
    val custValue: String? = null,
    val sharingType: String? = null,
    val combinedJourney: Boolean? = null,
    val parentPlanName: String? = null,
    val billingId: String? = null,
    val accountId: String? = null,
    val custClass: String? = null,
    val custType: String? = null,
    val organizationName: String? = null,
    val priceInDouble: Double? = null,
    val pricePlan: String? = null,
    var showRecommendedPlans: Boolean = false,
    val noOfFreeAddOns: Int = 0, var cartSubitemId: String? = null,
): CatalogData() {
    /**
     * Declared in the body, so copy, equals, hashCode and toString ignore it.
     */
    var isExpanded: Boolean = false
    /**
     * Nested list of the same type, which lets plans form a tree; null means unset.
     */
    var plans : ArrayList<PostpaidPlans>? = null
}
