/*
 * Holds plan identity, price and rental month as strings with a nested DslPlanRequest; only
 * schemeIdList and localOperatorId may be null.
 */
package com.cyvobex.feasibility.domain.datamodel.request

import java.util.ArrayList

data class RecommendedPlanFetchRequest(
    val planId: String,
    val planPrice: String,
    val arpRentalMonth :String,
    val schemeIdList: ArrayList<String>?,
    val samePriceFlag: Boolean,
    val myDslPlanRequest : DslPlanRequest,
    val localOperatorId : String?
)
