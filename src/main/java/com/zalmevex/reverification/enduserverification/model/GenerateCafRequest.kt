/*
 * Models the Generate CAF request body, with the circle code and KYC type nested under
 * requestParams.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for Generate CAF API
 */
data class GenerateCafRequest(
    @SerializedName("requestParams")
    val requestParams: RequestParams? = null
) {
    /**
     * SerializedName fixes the JSON keys Gson uses, so renaming these properties keeps the wire
     * names.
     */
    data class RequestParams(
        @SerializedName("custCircleCode")
        val custCircleCode: String? = null,
        
        @SerializedName("kycType")
        val kycType: String? = null
    )
}
