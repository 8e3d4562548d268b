/*
 * Plan payload is untyped (Any?); both activation costs default to null.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class BroadBandPlanData(
    val broadBandPlans: Any?,
    val arpActivationCost: String? = null,
    val activationCost: String? = null
)
