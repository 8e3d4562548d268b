/*
 * Holds a referee's name, address, contact number and the type and number of two identity
 * documents, in the shape Gson reads and writes; every field is nullable, so a missing JSON key
 * just leaves null.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The mobile number property maps to the JSON key refereeNumber, so renaming either side alone
 * breaks that match.
 */
data class RefereeDetailsBean(
        @SerializedName("createdDate")
        val createdDate: String?,
        @SerializedName("modifiedDate")
        val modifiedDate: String?,
        @SerializedName("refereePoaNumber")
        val refereePoaNumber: String?,
        @SerializedName("refereePoaType")
        val refereePoaType: String?,
        @SerializedName("refereePoiNumber")
        val refereePoiNumber: String?,
        @SerializedName("refereePoiType")
        val refereePoiType: String?,
        @SerializedName("refereeName")
        val refereeName: String?,
        @SerializedName("refereeNumber")
        val refereeMobileNumber: String?,
        @SerializedName("refereeAddress")
        val refereeAddress: String?)
