/*
 * Gson fills these two optional strings from the JSON keys POS and CUST, and either one stays null
 * when its key is absent.
 */
package com.cyvobex.kyc.data.models.reverification

import com.google.gson.annotations.SerializedName

data class Declarations(
    @SerializedName("POS")
    val pOS: String? = null,
    @SerializedName("CUST")
    val cUST: String? = null,
)
