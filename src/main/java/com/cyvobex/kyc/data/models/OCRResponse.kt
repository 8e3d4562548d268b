/*
 * Carries an OCR result, read by Gson from the "result" key, on top of EcafBaseResponse.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OCRResponse(@Expose @SerializedName("result") val result:Result?=null): EcafBaseResponse()
