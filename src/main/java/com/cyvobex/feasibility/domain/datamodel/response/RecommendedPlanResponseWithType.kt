/*
 * Gson binds three keys to BroadbandResponse fields; only TELEMEDIA is non-nullable, and the
 * prepaid and postpaid entries may be null.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.google.gson.annotations.SerializedName

data class RecommendedPlanResponseWithType(
    @SerializedName("TELEMEDIA_PREPAID")
    val broadbandPrepaid: BroadbandResponse?,

    @SerializedName("TELEMEDIA")
    val broadband: BroadbandResponse,

    @SerializedName("TELEMEDIA_POSTPAID")
    var broadbandPostpaid: BroadbandResponse?
)
