/*
 * Holds one account's billing breakdown for a line of business as non-null values, with each
 * amount stored as a Double and a list of Si entries alongside.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart_common.domain.sharedmodels.Si

data class OutstandingSplit(
    val accountId: String,
    val billedAmount: Double,
    val lob: String,
    val openingBalance: Double,
    val outstandingAmount: Double,
    val paymentReceived: Double,
    val siList: List<Si>,
    val totalAmountDue: Double,
    val totalAmountDueAfterDueDate: Double,
    val unbilledAmount: Double,
    val waiverReceived: Double
)
