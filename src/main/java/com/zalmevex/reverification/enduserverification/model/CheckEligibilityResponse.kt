/*
 * Holds an eligibility-check reply that Gson builds from a status and a result.
 */
package com.zalmevex.reverification.enduserverification.model

import com.zalmevex.reverification.data.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.ResponseData

/**
 * Both fields default to null, so a reply missing either key leaves it null.
 */
data class CheckEligibilityResponse(
    @SerializedName("status")
    @Expose
    var status: Status? = null,

    @SerializedName("result")
    @Expose
    var result: OperatorResult? = null
) : ResponseData()
