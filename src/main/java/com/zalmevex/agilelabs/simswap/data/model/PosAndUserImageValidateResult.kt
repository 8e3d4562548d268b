/*
 * Holds imageType, status and faceAuthMessage, which Gson reads from the annotated JSON keys;
 * every field may be null.
 */
package com.zalmevex.agilelabs.simswap.data.model

import com.google.gson.annotations.SerializedName

data class PosAndUserImageValidateResult(
    @field:SerializedName("imageType")
    var imageType : String?=null,
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("faceAuthMessage")
    val faceAuthMessage:String?=null
)
