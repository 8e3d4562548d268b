/*
 * Holds one offer's pricing, discount, usage limit and status as an immutable value.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * No field is nullable or defaulted, so every value must be supplied on construction.
 */
data class Offer(
    val applicationEvent: String,
    val benefitType: String,
    val code: String,
    val cost: Double,
    val description: String,
    val discountType: String,
    val discountValue: Double,
    val maximumUsage: Int,
    val mininumThresholPeriod: Int,
    val offerId: String,
    val optional: Boolean,
    val partOfEstimate: Boolean,
    val status: String,
    val type: String
)
