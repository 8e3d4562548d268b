/*
 * Holds the receipt string that Gson reads from the JSON "receipt" key.
 */
package com.garnerex.aeps.feature.microatm.modal.response.print

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("receipt")
    val receiptBytes: String
)
