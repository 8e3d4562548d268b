/*
 * Describes a service plan with its fee, circle, ids, CostData cost and resources.
 */
package com.cyvobex.cart.domain.model

data class PlanDetailData(
    val activationFee: Double,
    val circleId: Int,
    val servicePlanId: String,
    val servicePlanName: String,
    val serviceAccountType: String,
    val cost: CostData,
    val resources: List<CostData>
)
