/*
 * Holds one tariff offer's descriptive codes, channel counts, validity periods, upfront charges,
 * prices with and without tax, ncf price figures, setup fees and OTT beneficiaries as mutable
 * properties, with no logic of its own.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Only the String fields default to null; every numeric field, including the nullable tax totals,
 * and ottBeneficiary must be passed; since all are var, equals and hashCode reflect later edits,
 * and copy shares the same ArrayList.
 */
data class TariffDetail(

    var offerId: String? = null,
    var offerDesc: String? = null,
    var tariffId: String,
    var tariffDesc: String? = null,
    var offerType: String? = null,
    var offerGenreCode: String? = null,
    var offerGenreDescription: String? = null,
    var isFreeService: String? = null,
    var freeValidity: Int,
    var sdChannelsCount: Int,
    var hdChannelsCount: Int,
    var freeChannelsCount: Int,
    var minPaidTopUps: Int,
    var maxFreeTopUps: Int,
    var minCommitment: Int,
    var validity: Int,
    var upfrontNRC: Int,
    var upfrontNRCWithoutTax: Int,
    var upfrontNRCTax: Int,
    var priceWithTax: Double,
    var priceWithoutTax: Int,
    var totalTax: Double?,
    var dbr: Int,
    var componentId: String? = null,
    var fxPackageId: String? = null,
    var ncfUpfrontNRC: Double,
    var ncfDBR: Double,
    var ncfPriceWithTax: Double,
    var ncfPriceWithoutTax: Double,
    var ncfTotalTax: Double?,
    var feeForSTB: Int,
    var feeForInstallation:Int,
    var feeForActivation: Int,
    var ottBeneficiary: ArrayList<String>,
)
