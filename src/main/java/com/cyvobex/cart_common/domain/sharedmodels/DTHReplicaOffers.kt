/*
 * Pairs an original tariff with its replica, each with an Int price and NCF price.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class DTHReplicaOffers(
    val originalTariff: String,
    val replicaTariff: String,
    val originalTariffPrice: Int,
    val replicaTariffPrice: Int,
    val originalTariffNCFPrice: Int,
    val replicaTariffNCFPrice: Int
)
