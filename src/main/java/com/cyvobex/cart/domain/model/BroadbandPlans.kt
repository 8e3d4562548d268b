/*
 * Carries one broadband plan's catalog values as a CatalogData subtype, where calculatedPrice is
 * the only required field and every other field defaults to null.
 */
package com.cyvobex.cart.domain.model

import com.cyvobex.cart.data.models.CatalogPlanResponse

/**
 * The top-up and mesh lists reuse the nested CatalogPlanResponse types as mutable ArrayLists, so
 * this domain model follows that response's shape and can be changed after construction.
 */
data class BroadbandPlans(
    val planDescription: String? = null,
    val planCode: String? = null,
    val billPlanSpeed: String? = null,
    val billPlanQuota: String? = null,
    val postFupSpeed: String? = null,
    val perMonthCharge: String? = null,
    val billPlanRental: Double? = null,
    val rentalType: String? = null,
    val arpRentalMonth: String? = null,
    val totalArpAmount: Double? = null,
    val discountPercentage: String? = null,
    val schemeId: String? = null,
    val totalAmountWithGst: Double? = null,
    val actualPlanCharges: Double? = null,
    val crmID: String? = null,
    val calculatedActivationCost: String? = null,
    val calculatedPrice: Double,
    val actualPaymentCharges: Double? = null,
    val topUpDetails: ArrayList<CatalogPlanResponse.BroadbandResponse.BroadbandData.BroadbandPlan.TopUpDetails>? = null,
    val meshes: ArrayList<CatalogPlanResponse.BroadbandResponse.BroadbandData.BroadbandPlan.Mesh>? = null
) : CatalogData()
