package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.SerializedName

/**
 * Generic request wrapper for end-user verification APIs;
 * the structure of requestParams varies by request
 */
data class GenericCocpRequest(
    @SerializedName("genericReqResData")
    val genericReqData: GenericReqResData? = null,

    @SerializedName("requestParams")
    val requestParams: Any? = null
)
