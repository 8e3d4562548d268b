/*
 * Wraps an MPIN reply, with SerializedName mapping the JSON keys meta and data onto Meta and the
 * mpin Data.
 */
package com.garnerex.aeps.feature.microatm.modal.response.mpin

import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.google.gson.annotations.SerializedName

data class MPinResponse(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("data") val data: Data
)
