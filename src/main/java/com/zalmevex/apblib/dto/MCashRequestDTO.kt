/*
 * Sends one account number under the lowercase JSON key accountno.
 */
package com.zalmevex.apblib.dto

import com.google.gson.annotations.SerializedName

data class MCashRequestDTO(
    @SerializedName("accountno")
    val accountNo:String,
)
