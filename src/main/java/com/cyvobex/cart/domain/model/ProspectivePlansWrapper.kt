/*
 * Carries catalog home plans together with a separate list of home plan UI models.
 */
package com.cyvobex.cart.domain.model

data class ProspectivePlansWrapper(
    val actualPlanList: List<CatalogHomePlans>,
    val homePlanUIList: List<HomePlanUIModel>
)
