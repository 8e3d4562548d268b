/*
 * Describes a home's payment position, with amounts stored as Double and bill dates stored as Int.
 */
package com.cyvobex.cart.data.models

/**
 * Every field is non-null; outstandingSplit holds the OutstandingSplit entries, and payOutstanding
 * is a Boolean kept beside the amounts.
 */
data class OutstandingPaymentResponse(

    val barringOutstandingAmount: Double,
    val billedAmount: Double,
    val homeBillDueDate: Int,
    val homeId: String,
    val nextBillDate: Int,
    val outstandingAmount: Double,
    val outstandingAmountAfterDueDate: Double,
    val outstandingSplit: List<OutstandingSplit>,
    val payOutstanding: Boolean,
    val unbilledAmount: Double,

    )
