/*
 * Response metadata; errors is untyped (Any), and the hyphenated "x-access-token" key needs its
 * annotation to map onto xAccessToken.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Meta(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("errors")
    val errors: Any,
    @SerializedName("status")
    val status: Int,
    @SerializedName("x-access-token")
    val xAccessToken: String
) : Serializable
