/*
 * Immutable errorCode and errorMessage pair that Gson fills from matching JSON keys; not
 * Parcelable.
 */
package com.zalmevex.agilelabs.simswap.data.model

import com.google.gson.annotations.SerializedName

data class Error(
        @SerializedName("errorCode") val errorCode: String? = null,
        @SerializedName("errorMessage") val errorMessage: String? = null
  )
