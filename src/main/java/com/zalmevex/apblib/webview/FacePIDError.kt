/*
 * Pairs a face capture response, which may be null, with the error describing its failure.
 */
package com.zalmevex.apblib.webview

import com.garnerex.core.faceauth.model.CaptureResponse
import com.google.gson.annotations.SerializedName

data class FacePIDError(

    @SerializedName("response")
    val response: CaptureResponse?,

    @SerializedName("error")
    val error: PIDError
)
