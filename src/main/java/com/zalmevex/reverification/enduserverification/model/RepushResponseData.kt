/*
 * Bundles a repush reply's request data, result, status and KYC mode into one Parcelable.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RepushResponseData(
    val genericReqResData: GenericReqResData? = null,
    val result: ResultRepush? = null,
    val status: Status? = null,
    var kycMode:String?=null
): Parcelable
