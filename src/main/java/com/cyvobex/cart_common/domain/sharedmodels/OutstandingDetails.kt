/*
 * Groups outstanding amounts and payment details, where any field may be null and so absent.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class OutstandingDetails(
    val paymentRequired: Boolean?,
    val unit: String?,
    val billedOutstanding: Double?,
    val unBilledOutstanding: Double?,
    val totalOutstanding: Double?,
    val outStandingPopupMessage: String?
)
