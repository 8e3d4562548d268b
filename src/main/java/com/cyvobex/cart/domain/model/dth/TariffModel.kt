/*
 * Name, offer type and cost, all nullable strings; the cost is kept as text.
 */
package com.cyvobex.cart.domain.model.dth

data class TariffModel(
    val tariffName: String?,
    val offerType: String?,
    val tariffCost: String?
)
