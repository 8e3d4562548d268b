/*
 * Describes one set-top box option by type, category, price and flags; every field may be null.
 */
package com.cyvobex.cart.data.models.dth_models

data class StbDetails(
    val stbType: String?,
    val stbCategory: String?,
    val stbDesc: String?,
    val stbPrice: Int?,
    val isLup: String?,
    val hierarchy: String?,
    val cpeStbCode: String?,
    val boxType: String?,
    val ottEligible: Boolean?
)
