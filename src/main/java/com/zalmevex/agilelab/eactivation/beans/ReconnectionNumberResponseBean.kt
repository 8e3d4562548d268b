/*
 * Response that carries a reconnection result, which Gson reads and writes under the JSON key
 * result and marks as exposed.
 */
package com.zalmevex.agilelab.eactivation.beans

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean
import com.android.postpaid_jk.beans.ReconnectionResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReconnectionNumberResponseBean(
        @Expose
        @SerializedName("result")
        var result: ReconnectionResult? = null
) : BaseResponseBean()
