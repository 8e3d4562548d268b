/*
 * Holds one tariff offer as a mutable data class: its descriptions, channel counts, validity,
 * fees, and prices with and without tax, plus matching ncf and display price fields.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

/**
 * Only the optional string fields default to null, so a caller must pass tariffId, every count,
 * fee and price, and both lists, and must also give each nullable tax and display field, even as
 * null. Equality and copy cover every property, and copy shares the two ArrayLists rather than
 * duplicating them.
 */
data class Tariffs(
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
    var feeForInstallation: Int,
    var feeForActivation: Int,
    var languages: ArrayList<DTHLangPrefResponse>,
    var ottBeneficiary: ArrayList<String>,
    var displayPrice: Double?,
    var displayTax: Double?,
    var displayValidity: Int?,
    var displayNcfPrice: Double?,
    var displayNcfTax: Double?,
    var displayTotalPrice: Double?,
    var displayTotalTax: Double?
)
