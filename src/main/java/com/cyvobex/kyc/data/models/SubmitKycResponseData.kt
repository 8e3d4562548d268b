/*
 * Holds the outcome of a submission; kycStatus is read from the JSON key kycStatus or status.
 */
package com.cyvobex.kyc.data.models

import com.google.gson.annotations.SerializedName

data class SubmitKycResponseData(
    @SerializedName(alternate = ["status"], value = "kycStatus")
    val kycStatus: String?,
    val displayMessage: String?,
    val canSubmit: Boolean,
    val errorMessages: List<String>?
)
