/*
 * Holds nullable upgrade pricing values, some as String and some as Double, each defaulting to
 * null.
 */
package com.cyvobex.cart.data.models.dth_models

data class DthUpgradePricingDetails(
    val selfInstallationPrice: String? = null,
    val safeDepositFee: String? = null,
    val engineerSupportedInstallationPrice: String? = null,
    val upfrontNrc: Double? = null,
    val dbr: Double? = null,
    val engineerVisitFees: Double? = null,
    val boxPrice : Double? = null,
) {
    /**
     * These are declared in the class body, so the data class's equals, hashCode, copy and
     * toString ignore them.
     */
    var accountId: String? = null
    var subscriberId: String? = null
    var errorMessage: String? = null
    var oldDthSTBType: String? = null
}
