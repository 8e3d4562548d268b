/*
 * Gson-mapped error with an optional message and a required integer code.
 */
package com.zalmevex.apblib.webview

import com.google.gson.annotations.SerializedName

data class PIDError(

    @SerializedName("message")
    val message: String?,

    @SerializedName("errorCode")
    val errorCode: Int
)
