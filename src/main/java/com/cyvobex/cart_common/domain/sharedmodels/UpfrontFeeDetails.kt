/*
 * Holds mutable upfront fee amounts, with a helper that totals some of them.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class UpfrontFeeDetails(
    var securityDeposit: String?,
    var activationCharges: Double?,
    var installationCharges: Double?,
    var hardwareCharges: Double?,
    var vasCharges: Double?,
    var advancedPaymentCharges: Double?,
    var totalDiscount: Double?,
    var totalCharges: Double?,
) {
    /**
     * Adds only activation, installation and hardware charges, counting null as 0.0; for example,
     * 100, null and 50 give 150.0.
     */
    fun sum(): Double {
        return (activationCharges ?: 0.0) + (installationCharges ?: 0.0) + (hardwareCharges ?: 0.0)
    }
}
