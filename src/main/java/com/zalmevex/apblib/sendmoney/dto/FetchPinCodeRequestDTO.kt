/*
 * Wraps one nullable pincode value sent under the JSON key pincode.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class FetchPinCodeRequestDTO(
    @SerializedName("pincode")
    var pincode: String?
)
