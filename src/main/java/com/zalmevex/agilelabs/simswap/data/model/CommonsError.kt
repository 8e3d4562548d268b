/*
 * Carries an error code and message from JSON, and either one may be null.
 */
package com.zalmevex.agilelabs.simswap.data.model

import com.google.gson.annotations.SerializedName

data class CommonsError(
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    )
