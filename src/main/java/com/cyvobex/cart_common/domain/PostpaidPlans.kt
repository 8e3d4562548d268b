/*
 * Describes a postpaid plan as a flat record in which every constructor field has a default, so a
 * plan can be built with any subset of them. Only showRecommendedPlans and cartSubitemId can
 * change after creation, and each plan can hold a nested list of further plans.
 */
package com.cyvobex.cart_common.domain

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
    var showRecommendedPlans : Boolean = false,
    val noOfFreeAddOns: Int = 0,
    var cartSubitemId : String? = null
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * with null here.
     */
    var plans: ArrayList<PostpaidPlans>? = null
}
