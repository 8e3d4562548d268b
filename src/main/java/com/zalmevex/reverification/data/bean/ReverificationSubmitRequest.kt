/*
 * Forms the top-level submit payload by pairing generic request data with the submit parameters,
 * both optional and null by default.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReverificationSubmitRequest(
        @SerializedName("genericReqResData")
        val genericReqResData: GenericReqResData? = null,
        @SerializedName("requestParams")
        val requestParams: RequestParamsSubmit? = null
) : Serializable
