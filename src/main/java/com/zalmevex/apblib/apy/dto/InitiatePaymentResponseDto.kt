/*
 * Payment-initiation response; Gson fills the single meta block from the JSON "meta" key.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiatePaymentResponseDto(
    @SerializedName("meta")
    val meta: Meta
):Serializable
