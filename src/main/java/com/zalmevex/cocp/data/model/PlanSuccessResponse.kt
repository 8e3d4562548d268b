/*
 * Holds a read-only Freebie list and a monthly rental string.
 */
package com.zalmevex.cocp.data.model

data class PlanSuccessResponse(
    val freebieList: List<Freebie>,
    val monthlyRental: String
)
