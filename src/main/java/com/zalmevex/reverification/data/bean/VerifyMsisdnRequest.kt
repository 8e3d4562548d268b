package com.zalmevex.reverification.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The request payload for verifying an msisdn.
 * @param genericReqResData The generic request and response data
 * @param requestParams The request parameters
 */
@Parcelize
data class VerifyMsisdnRequest(
    @SerializedName("genericReqResData")
    val genericReqResData: GenericReqResData? = null,
    @SerializedName("requestParams")
    val requestParams: RequestParams? = null
) : Parcelable
