/*
 * Authentication response that wraps a Meta status block and the AuthData payload, both nullable.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

data class AuthResponseDto(
    @SerializedName(value = "meta")
    var meta: Meta?,

    @SerializedName(value = "data")
    var data: AuthData?
)
