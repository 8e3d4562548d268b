/*
 * Wraps consent records in a list under the JSON key "req".
 */
package com.garnerex.retailer.feature.login.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class UpgradeConsentRequestDto(
    @SerializedName("req")
    val req: ArrayList<UpgradeConsentDataDto>
)
