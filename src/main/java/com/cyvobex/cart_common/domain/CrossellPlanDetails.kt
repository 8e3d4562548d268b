/*
 * Cross-sell plan with fixed scheme fields plus mutable selection state.
 */
package com.cyvobex.cart_common.domain

data class CrossellPlanDetails(
    val schemeName: String,
    val description: String,
    val rental: String
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var isSelected: Boolean = false
    var isExisting: Boolean = false
    var quantity: Int = 0
    var connectionId: String? = null
    var msisdn: String? = null
}
