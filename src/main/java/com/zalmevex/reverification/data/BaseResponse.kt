/*
 * Generic Gson-mapped envelope pairing a typed result payload with a status block.
 */
package com.zalmevex.reverification.data

import com.google.gson.annotations.SerializedName

data class BaseResponse<T : Any?>(

    @SerializedName("result")
    var result: T? = null,

    @SerializedName("status")
    var status: Status? = null
)
