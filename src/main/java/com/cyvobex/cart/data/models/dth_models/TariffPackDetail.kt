/*
 * Carries one tariff pack's prices, fees, commitments, validity and channel counts as plain
 * values, with no behaviour of its own.
 */
package com.cyvobex.cart.data.models.dth_models

/**
 * The last four fields are nullable, so readers must handle null, and channel is typed Any, so its
 * shape is not checked here.
 */
data class TariffPackDetail(
    val channel: Any,
    val channelCount: Int,
    val componentId: String?,
    val dbr: Double,
    val description: String,
    val feeForActivation: Double,
    val feeForInstallation: Double,
    val feeForSTB: Double,
    val freeChannelCount: Int,
    val freeValidity: Int,
    val hdChannelCount: Int,
    val isFreeService: String,
    val maxFreeTopUps: Double,
    val minCommitment: Double,
    val minPaidTopUps: Double,
    val priceWithTax: Double,
    val sdChannelCount: Int,
    val tariffDesc: String,
    val tarrifID: String,
    val upfrontNRC: Double,
    val validity: Int,
    val oePriceWithTax: Double?,
    val ncfUpfrontNRC: Double?,
    val ncfPriceWithTax: Double?,
    val ncfDBR: Double?,
)
