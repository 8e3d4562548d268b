/*
 * Describes a service plan by its cost, circle, resources, activation fee and identifiers, with
 * every field nullable.
 */
package com.cyvobex.kyc.domain.models

data class Plan(
    val cost: Cost?,
    val circleId: String?,
    val resources: ArrayList<Resource>?,
    val activationFee: Double?,
    val servicePlanId: String?,
    val servicePlanName: String?,
    val servicePlanType: String?
)
