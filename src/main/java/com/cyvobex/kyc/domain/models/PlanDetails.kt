/*
 * Holds one plan's brand, pricing, activation, rental, booster and top-up details, plus a nested
 * Plan. The three body properties are filled in after construction by whoever holds the instance.
 */
package com.cyvobex.kyc.domain.models

import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails

/**
 * Every constructor property is nullable, but only combinedJourney and isAdvanceRentailPlan have
 * defaults (false), so callers must pass each other argument, even if it is null.
 */
data class PlanDetails(
    val brand: String?,
    val boosters: ArrayList<Booster?>?,
    val pricePlan: String?,
    val pricePoint: Double?,
    val noOfFreebies: Double?,
    val priceInDouble: Double?,
    val combinedJourney: Boolean? = false,
    val isAdvanceRentailPlan: Boolean? = false,
    val organizationName: String?,
    val activationFee: Int?,
    val calculatedActivationCost: String?,
    val calculatedPrice: Double?,
    val activationCost: String?,
    val actualPaymentCharges: Double?,
    val actualPlanCharges: String?,
    val arpActivationCost: String?,
    val arpRentalMonth: String?,
    val billPlanRental: Double?,
    val billPlanQuota: String?,
    val billPlanSpeed: String?,
    val crmID: String?,
    val crmName: String?,
    val discountPercentage: String?,
    val perMonthCharge: String?,
    val planDescription: String?,
    val postFupSpeed: String?,
    val rentalType: String?,
    val schemeId: String?,
    val totalAmountWithGst: Double?,
    val totalArpAmount: Double?,
    val topUpDetails: ArrayList<TopUpDetails?>?,
    val lob: String?,
    val plan: Plan?,
    val bundleId: String?,
    val serviceType: String?,
) {
    // Set after construction; not part of equals/hashCode/toString/copy.
    var planCode: String? = null
    /**
     * Like planCode, this starts as null on every new instance, including one made by copy(), so
     * set values must be reassigned.
     */
    var planName: String? = null
    /**
     * Stored as text, unlike the numeric pricePoint and priceInDouble; nothing here converts
     * between them or keeps them in step.
     */
    var price: String? = null
}
