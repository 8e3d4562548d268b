/*
 * Pairs a generic request block with the msisdn and circle parameters for a static dkyc call.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.SerializedName

data class CocpStaticDkycRequest(
    val genericReqResData: GenericReqResData? = null,
    val requestParams: RequestParams? = null
) {
    /**
     * custCircleCode is sent under the JSON key custCircleCafCode, while msisdn keeps its own
     * name.
     */
    data class RequestParams(
        val msisdn: String? = null,
        @SerializedName("custCircleCafCode")
        val custCircleCode: String? = null
    )
}
