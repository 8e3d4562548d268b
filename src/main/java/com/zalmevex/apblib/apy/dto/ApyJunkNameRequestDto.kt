/*
 * Request body of optional nominee, guardian and spouse names; each is mutable and defaults to
 * null, which Gson omits by default.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApyJunkNameRequestDto(
    @SerializedName("nomineeName") var nomineeName: String? = null,
    @SerializedName("guardianName") var guardianName: String? = null,
    @SerializedName("spouseName") var spouseName: String? = null
): Serializable
