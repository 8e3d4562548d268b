/*
 * Models a print-receipt reply in which Gson maps the "meta" key to Meta and the "data" key to the
 * receipt Data wrapper.
 */
package com.garnerex.aeps.feature.microatm.modal.response.print

import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.google.gson.annotations.SerializedName

data class PrintReceiptResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("data")
    val data: Data
)
