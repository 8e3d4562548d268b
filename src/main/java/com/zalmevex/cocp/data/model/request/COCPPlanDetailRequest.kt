/*
 * Bundles billPlanId, cafNumber and interactionId as one immutable value with generated equality.
 */
package com.zalmevex.cocp.data.model.request

data class COCPPlanDetailRequest(
    val billPlanId: String,
    val cafNumber: String,
    val interactionId: String
)
