/*
 * Holds postpaid plan recommendations and a home catalog entry, which Gson maps from the JSON keys
 * POSTPAID and HOME.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RecommendationPlanResponse(
    @SerializedName("POSTPAID")
    val recommendation: ArrayList<RecommendedPlan>,

    @SerializedName("HOME")
    val homes: CatalogPlanResponse.HomeResponse
) : BaseResponse()
