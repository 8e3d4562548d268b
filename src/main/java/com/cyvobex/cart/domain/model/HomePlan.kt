/*
 * Describes a CatalogData plan with nullable id, type, integer price and a mutable list of
 * CatalogPlanDetails.
 */
package com.cyvobex.cart.domain.model

import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails

data class HomePlan(
    val id: String?,
    val type: String?,
    val price: Int?,
    val details: ArrayList<CatalogPlanDetails>?
) : CatalogData()
