/*
 * Mutable charge record with a type and before-tax and after-tax amounts, all kept as nullable
 * strings rather than numbers.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class Charge(
    var chargeType: String?,
    var amountAfterTax: String?,
    var amountBeforeTax: String?
)
