/*
 * Holds one upgrade consent popup record for Gson, binding each JSON key to a property, several
 * under other names; the skipped count and created date are kept as strings.
 */
package com.garnerex.retailer.feature.login.dto

import com.google.gson.annotations.SerializedName

data class UpgradeConsentDataDto(
    @SerializedName("popupId")
    val popupId: String,
    @SerializedName("isConsentGiven")
    val isConsent: Boolean,
    @SerializedName("skippedCount")
    val skipCount: String,
    @SerializedName("popupName")
    val popUpName: String,
    @SerializedName("popupType")
    val popupType: String,
    @SerializedName("popupDescription")
    val description: String,
    @SerializedName("createdDate")
    val crDate: String
)
