/*
 * Maps the JSON keys imageType, status and faceAuthMessage onto nullable fields; only imageType
 * can be reassigned after construction.
 */
package com.zalmevex.agilelabs.simswap.data.model

import com.google.gson.annotations.SerializedName

data class ValidatePosAndUserImageResult(
    @SerializedName("imageType")
    var imageType: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("faceAuthMessage")
    val faceAuthMessage: String? = null
)
