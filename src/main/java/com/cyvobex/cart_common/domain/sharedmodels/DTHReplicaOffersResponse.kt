/*
 * Bundles replica offers with tariff details; neither list can be null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class DTHReplicaOffersResponse(
    val offers: List<DTHReplicaOffers>,
    val tariffDetailsList: List<TariffDetail>
)
