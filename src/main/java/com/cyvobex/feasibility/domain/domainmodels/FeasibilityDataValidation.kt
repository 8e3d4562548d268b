/*
 * Validation result; planBean is a body property, so it stays out of equals, hashCode and copy.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class FeasibilityDataValidation(
    val isDataValid: Boolean,
    val errorMessage: String? = null,
    val feasibilityData: FinalFeasibilityData? = null,
    var addressGroup: String? = null
) {
    var planBean: BroadBandPlanData? = null
}
