/*
 * Holds two nullable string fields returned by an add-on feasibility check.
 */
package com.cyvobex.cart.data.models

data class CoipAddOnFeasibilityResult(
    val isMigratedToSiebel: String?,
    val parentBrand: String?
)
