/*
 * Splits the verification reply into nullable meta and data parts, so either may be absent.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class VerifyKycAadharResponseDTO(
    @SerializedName("meta")
    var meta : AadharKycMetaData?,
    @SerializedName("data")
    var data : AadharKycAuthData?
)
