/*
 * Holds a home plan bundle as plain data: an open class of nullable, mutable fields that nest an
 * immutable plan, discount and final price, with no logic.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Every parameter defaults to null, so the class can be built with no arguments and filled in
 * later, and callers must null-check each field.
 */
open class HomePlans(
    var bundleId: String? = null,
    var plan: Plan? = null,
    var serviceType: String? = null,
    var prodType: String? = null,
    var lob: String? = null,
    var discountType: String? = null,
    var homesDiscount: HomesDiscount? = null,
    var finalPlanPrice: FinalPlanPrice? = null
) {

    /**
     * Cost is reused for the plan cost, rental cost and optional minimum commitment. Resources
     * sits in an ArrayList, so its contents can change even though the reference is val.
     */
    data class Plan(
        val circleId: String,
        val servicePlanName: String,
        val servicePlanId: String,
        val servicePlanUserType: String,
        val serviceAccountType: String?,
        val servicePlanType: String,
        val ldapCode: String,
        val schemeCode: String,
        val activationFee: Double,
        val cost: Cost,
        val resources: ArrayList<Resources>,
        val advancedRentalDetails: AdvancedRentalDetails,
        val minimumCommitmentCost: Cost?
    ) {
        data class Cost(val name: String, val frequency: String, val value: String)
        data class Resources(val name: String, val frequency: String, val value: String)
        data class AdvancedRentalDetails(
            val arpFlag: Boolean,
            val cost: Cost,
            val duration: String,
        )
    }


    data class HomesDiscount(
        val originalPrice: Double,
        val homesDiscountValue: Double,
        val discountedPrice: Double,
        val discountType: String,
        val shortDescription: String,
        val longDescription: String,
        val priority: Int,
    )

    /**
     * Repeats the HomesDiscount price fields without the two descriptions.
     */
    data class FinalPlanPrice(
        val originalPrice: Double,
        val homesDiscountValue: Double,
        val discountedPrice: Double,
        val discountType: String,
        val priority: Int,
    )

}
