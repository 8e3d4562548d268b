/*
 * Gson reads the reply's meta and data JSON objects into Meta and Data.
 */
package com.garnerex.aeps.feature.microatm.modal.response.txn

import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.google.gson.annotations.SerializedName

data class TxnResponse(
    @SerializedName("meta")
    val meta: Meta,

    @SerializedName("data")
    val data: Data
)
