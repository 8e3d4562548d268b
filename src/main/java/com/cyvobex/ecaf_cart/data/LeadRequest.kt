/*
 * Holds a lead lookup's inputs; only omSystem is nullable and has a default.
 */
package com.cyvobex.ecaf_cart.data

data class LeadRequest(
    val leadId: String,
    var isAirtelFamilyJourney: String,
    val omSystem:String?="",
)
