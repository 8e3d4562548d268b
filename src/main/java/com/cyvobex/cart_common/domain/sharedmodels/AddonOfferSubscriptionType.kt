/*
 * Add-on tariff offer: nullable identifiers plus non-null Long prices and pack validity.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class AddonOfferSubscriptionType(
    val tariffName: String?,
    val tariffId: String?,
    val offerType: String?,
    val monthlyPrice: Long,
    val priceWithoutTax: Long,
    val packValidity: Long,
)
