/*
 * Status block used by both the authentication and proof-download responses: a code, a description
 * and a numeric status, each nullable.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName(value = "code")
    var code: String?,

    @SerializedName(value = "description")
    var description: String?,

    @SerializedName(value = "status")
    var status: Int?
)
