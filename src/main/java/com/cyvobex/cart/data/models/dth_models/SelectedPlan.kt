/*
 * Pairs an offer type with a tariff id; equality compares both.
 */
package com.cyvobex.cart.data.models.dth_models

data class SelectedPlan(
    val offerType: String,
    val tariffId: String
)
