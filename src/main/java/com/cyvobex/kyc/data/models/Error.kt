/*
 * Both fields default to null and are mutable, and Gson maps them to JSON keys with the same
 * names.
 */
package com.cyvobex.kyc.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Error(
    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null,

    @Expose
    @SerializedName("errorMessage")
    var errorMessage: String? = null
)
