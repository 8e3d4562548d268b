/*
 * Record of one subscriber in which only the id and addon subscription list are non-null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class Subscriber(
    val subscriberId: String,
    val subscriberStatus: String?,
    val subscriberType: String?,
    val boxType: String?,
    val primaryLanguage: String?,
    val monthlyRental: Double?,
    val addonOfferSubscriptionType: List<AddonOfferSubscriptionType>
)
