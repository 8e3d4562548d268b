/*
 * Fulfillment request body whose private fields are set only through the constructor and written
 * by Gson via reflection.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FullFillmentREquestDto(

    @SerializedName("prId")
    private val prId:String?,
    @SerializedName("purposeRefNo")
    private val purposeRefNo:String?
):Serializable
