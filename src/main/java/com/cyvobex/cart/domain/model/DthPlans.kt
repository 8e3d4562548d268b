/*
 * Carries nullable stb fields, an integer price and an OTT flag as CatalogData.
 */
package com.cyvobex.cart.domain.model

data class DthPlans(
    val stbCategory: String?,
    val stbDesc: String?,
    val stbPrice: Int?,
    val stbType: String?,
    val ottEligible: Boolean?
) : CatalogData()
