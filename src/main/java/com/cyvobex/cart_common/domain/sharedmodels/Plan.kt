/*
 * Describes one service plan together with its cost, resources, offers and optional fees.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Only upfrontFeeDetails and charges default to null and may be omitted; offers is List<Any>, so
 * its elements have no fixed type.
 */
data class Plan(
    val circleId: String,
    val circleName: String,
    val cost: Cost,
    val offers: List<Any>,
    val resources: List<Resource>,
    val serviceAccountType: String,
    val servicePlanId: String,
    val servicePlanName: String,
    val servicePlanType: String,
    val servicePlanUserType: String,
    val upfrontFeeDetails: UpfrontFeeDetails? = null,
    val charges: List<Charge>? = null
)
