/*
 * Selected tariffs plus an optional rejected list that is null unless supplied.
 */
package com.cyvobex.cart.domain.model.dth

data class DthCartSummaryData(
    val selectedPlans: ArrayList<TariffModel>,
    val rejectedPlans: ArrayList<TariffModel>? = null
)
