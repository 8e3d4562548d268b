/*
 * Holds a benefit's type, subtype, product class and Meta; productId is read-only outside the
 * class.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class TelcoBenefits(
    val type: String?,
    val subType: String?,
    val productClass: String?,
    val meta: Meta
) {
    var productId: String? = null
        private set
}
