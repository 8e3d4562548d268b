/*
 * Holds one siNo's detail rows; offers and tariffDetailsList can be attached afterwards because
 * they are var fields that start as null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * combinedSiData and tarrifId must always be passed, and unBundlingState starts at 0.
 */
data class DTHRemovePlanSiData(
    val isPrimary: Boolean,
    val siNo: String,
    val detailList: List<DTHRemovePlanSiDetails>,
    var unBundlingState: Int = 0,
    var offers: DTHReplicaOffers? = null,
    var combinedSiData : String,
    var tarrifId: String?,
    var tariffDetailsList: List<TariffDetail>? = null
)
